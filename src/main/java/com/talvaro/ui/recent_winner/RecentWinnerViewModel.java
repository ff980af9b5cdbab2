/*
 * Keeps a bindable list of recent winners for the screen; a nested observer takes one winners
 * response, ends the loading state whatever the outcome, and rebuilds the list. Each winner's
 * picture field is rewritten in place: either the response's image prefix is joined to it, or a
 * random placeholder index is stored.
 */
package com.talvaro.ui.recent_winner;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.WinnersResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.BaseViewModel;

public class RecentWinnerViewModel extends BaseViewModel<Object> {
    public ObservableArrayList<WinnersResponse.Winner> winners = new ObservableArrayList<>();
    public ObservableField<GamesResponse.Game> game = new ObservableField<>();

    public static final class WinnersObserver implements SingleObserver<WinnersResponse> {
        private RecentWinnerViewModel model;

        public WinnersObserver(RecentWinnerViewModel model) {
            this.model = model;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The request's disposable is added to the view model's composite so it is held with
            // the view model's other subscriptions.
            model.getCompositeDisposable().add(disposable);
        }

        @Override
        public final void onSuccess(WinnersResponse winnersResponse) {
            // Loading is cleared before any check, so a rejected or empty response still ends the
            // loading indicator.
            model.setIsLoading(false);
            try {
                // Only status 1 with a non-empty list replaces the winners; anything else returns
                // early and keeps the current list.
                if (winnersResponse.status != 1 || winnersResponse.winnersList == null || winnersResponse.winnersList.isEmpty()) {
                    return;
                }

                // The new list is built apart, then swapped in by clear and one addAll, so bound
                // views see one removal and one bulk insert rather than a change per item.
                List<WinnersResponse.Winner> winners = new ArrayList<>();
                Random random = new Random();
                for (WinnersResponse.Winner winner : winnersResponse.winnersList) {
                    if (!TextUtils.isEmpty(winner.profilePic)) {
                        // For example, prefix "img/" and picture "a.jpg" become "img/a.jpg".
                        winner.profilePic = String.format("%s%s", winnersResponse.profImagePrefix, winner.profilePic);
                    } else {
                        // no picture: store a random placeholder index (0 or 1)
                        winner.profilePic =  ""+random.nextInt(2);
                    }
                    winners.add(winner);
                }
                model.winners.clear();
                model.winners.addAll(winners);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // An error only ends loading; the shown winners are left untouched.
            model.setIsLoading(false);
        }
    }
}
