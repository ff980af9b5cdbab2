package com.talvaro.ui.rank_info;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class RankViewModel$1 implements SingleObserver<List<ScreenContentResponse>> {
    private RankViewModel model;

    public RankViewModel$1(RankViewModel model) {
        this.model = model;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onSuccess(List<ScreenContentResponse> screenContentResponses) {
        // A null list changes nothing.
        if (screenContentResponses != null) {
            try {
                // With fewer than two entries, both texts keep their values. Entry 0 feeds
                // firstText, entry 1 feeds secondText, and any later entries are ignored.
                if (screenContentResponses.size() >= 2) {
                    model.firstText.set(screenContentResponses.get(0).screenText);
                    model.secondText.set(screenContentResponses.get(1).screenText);
                }
            } catch (Throwable tr) {

            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {

    }
}
