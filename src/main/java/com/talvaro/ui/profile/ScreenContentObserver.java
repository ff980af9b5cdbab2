/*
 * Spreads a list of screen-content entries over the view model's text fields by position. Index 0
 * goes to titleText, then subtitle, header, button and hint, with footer at index 5.
 */
package com.talvaro.ui.profile;

import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ScreenContentObserver implements SingleObserver<List<ScreenContentResponse>> {
    private ProfileViewModel model;

    public ScreenContentObserver(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<ScreenContentResponse> localTexts) {
        try {
            // A null list changes nothing. The size checks let a shorter list fill only the
            // leading fields: three entries set title, subtitle and header and leave the rest
            // unchanged. Entries past index 5 are ignored.
            if (localTexts != null) {
                if (localTexts.size() > 0)
                    model.titleText.set(localTexts.get(0).screenText);

                if (localTexts.size() > 1)
                    model.subtitleText.set(localTexts.get(1).screenText);

                if (localTexts.size() > 2)
                    model.headerText.set(localTexts.get(2).screenText);

                if (localTexts.size() > 3)
                    model.buttonText.set(localTexts.get(3).screenText);

                if (localTexts.size() > 4)
                    model.hintText.set(localTexts.get(4).screenText);

                if (localTexts.size() > 5)
                    model.footerText.set(localTexts.get(5).screenText);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Errors are ignored, so the fields keep any earlier text.
     */
    @Override
    public void onError(Throwable e) {
    }
}
