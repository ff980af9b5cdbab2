/*
 * Single observer that copies the screenText of the first five entries of a content list, in
 * order, into WalletViewModel's firstLabel through fifthLabel; a null list, errors and
 * subscription are ignored.
 */
package com.talvaro.ui.dashboard.wallet;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ScreenContentObserver implements SingleObserver<List<ScreenContentResponse>> {

    private WalletViewModel viewModel;

    public ScreenContentObserver(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(List<ScreenContentResponse> screenContentResponses) {
        if (screenContentResponses != null) {
            try {
                // Each size check guards its own index. Example: a list of three entries fills
                // first, second and third labels and leaves fourth and fifth with their earlier
                // values.
                if (screenContentResponses.size() > 0)
                    viewModel.firstLabel.set(screenContentResponses.get(0).screenText);
                if (screenContentResponses.size() > 1)
                    viewModel.secondLabel.set(screenContentResponses.get(1).screenText);
                if (screenContentResponses.size() > 2)
                    viewModel.thirdLabel.set(screenContentResponses.get(2).screenText);
                if (screenContentResponses.size() > 3)
                    viewModel.fourthLabel.set(screenContentResponses.get(3).screenText);
                if (screenContentResponses.size() > 4)
                viewModel.fifthLabel.set(screenContentResponses.get(4).screenText);
            } catch (Throwable e) {
                //ignore.
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

}
