/*
 * Holds two bindable texts for a rank info screen, filled by a nested observer from a single list
 * of screen content entries, where the first entry's text goes to firstText and the second's to
 * secondText.
 */
package com.talvaro.ui.rank_info;

import android.databinding.ObservableField;

import com.talvaro.R;
import com.talvaro.data.model.responses.ScreenContentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

public class RankViewModel extends BaseViewModel<FinishListener> {
    private int iconRes = R.drawable.app_icon;

    public ObservableField<String> firstText = new ObservableField<>();
    public ObservableField<String> secondText = new ObservableField<>();

    /**
     * Keeps a reference to its view model and writes straight into its observable fields, so bound
     * views update when a result arrives.
     */
    public static final class ScreenContentObserver implements SingleObserver<List<ScreenContentResponse>> {
        private RankViewModel model;

        public ScreenContentObserver(RankViewModel model) {
            this.model = model;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        @Override
        public final void onSuccess(List<ScreenContentResponse> screenContentResponses) {
            if (screenContentResponses != null) {
                try {
                    // At least two entries are needed; with zero or one, both texts stay as they
                    // were, so one field is never set without the other, and entries past the
                    // second are ignored.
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
}
