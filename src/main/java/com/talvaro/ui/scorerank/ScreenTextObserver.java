/*
 * Single observer that spreads a list of screen-content entries over the view model's numbered
 * screenText fields, so entry i goes to screenText i. Nothing happens for a null list or one with
 * fewer than five entries. Any exception during the copy is swallowed, and fields already set keep
 * their new values. Errors from the source are ignored.
 */
package com.talvaro.ui.scorerank;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ScreenTextObserver implements SingleObserver<List<ScreenContentResponse>> {
    private GSRViewModel viewModel;

    public ScreenTextObserver(GSRViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(List<ScreenContentResponse> screenContentResponses) {
        try {
            // The mapping is purely positional, so the order of the list from the source decides
            // which text lands in which field.
            if (screenContentResponses != null && screenContentResponses.size() >= 5) {
                // A null entry is skipped rather than clearing its field, so the earlier text
                // stays.
                if (screenContentResponses.get(0) != null)
                    viewModel.screenText0.set(screenContentResponses.get(0).screenText);
                if (screenContentResponses.get(1) != null)
                    viewModel.screenText1.set(screenContentResponses.get(1).screenText);
                if (screenContentResponses.get(2) != null)
                    viewModel.screenText2.set(screenContentResponses.get(2).screenText);
                if (screenContentResponses.get(3) != null)
                    viewModel.screenText3.set(screenContentResponses.get(3).screenText);
                if (screenContentResponses.get(4) != null)
                    viewModel.screenText4.set(screenContentResponses.get(4).screenText);
                if (screenContentResponses.get(5) != null)
                    viewModel.screenText5.set(screenContentResponses.get(5).screenText);
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
