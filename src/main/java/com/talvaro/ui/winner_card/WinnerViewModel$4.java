package com.talvaro.ui.winner_card;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Screen content 39: the first text is the card's title, the second its subtitle. A shorter list
 * or an error leaves them as they are.
 */
public final class WinnerViewModel$4 implements SingleObserver<List<ScreenContentResponse>> {
    private WinnerViewModel viewModel;

    public WinnerViewModel$4(WinnerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<ScreenContentResponse> texts) {
        if (texts != null && texts.size() > 1) {
            viewModel.title.set(texts.get(0).screenText);
            viewModel.subtitle.set(texts.get(1).screenText);
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
