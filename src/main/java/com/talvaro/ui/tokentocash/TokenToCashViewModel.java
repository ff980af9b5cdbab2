/*
 * Turns a tournament list response into one randomly chosen open cash tournament and acts on that
 * choice in the UI. RandomTournamentPicker filters the list and picks one entry.
 * PickedTournamentObserver clears the loading state and then either opens the tournament through
 * the navigator or shows a toast. The picker's placeholder id of -1 is caught by the observer's
 * negative-id check, so an empty pick ends in the "No Tournaments Available" toast instead of
 * navigation.
 */
package com.talvaro.ui.tokentocash;

import android.widget.Toast;

import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.BaseViewModel;
import app.ui.GameApp;
import app.ui.TokenToCashNavigator;

public class TokenToCashViewModel extends BaseViewModel<TokenToCashNavigator> {
    public int selectedIndex;

    /**
     * Both result callbacks clear the loading flag and hide progress before they report anything,
     * and any exception they raise is swallowed.
     */
    public static final class PickedTournamentObserver implements SingleObserver {

        private TokenToCashViewModel viewModel;

        public PickedTournamentObserver(TokenToCashViewModel tokenToCashViewModel) {
            this.viewModel = tokenToCashViewModel;
        }

        public final void onSuccess(Object obj) {
            Tournament tournament = (Tournament) obj;
            try {
                this.viewModel.setIsLoading(false);
                this.viewModel.getNavigator().hideProgress();
                // A negative id marks that no tournament could be picked
                if (tournament == null || tournament.id < 0) {
                    try {
                        Toast.makeText(GameApp.getInstance(), "No Tournaments Available", 1).show();
                    } catch (Throwable ignored) {
                    }
                } else {
                    this.viewModel.getNavigator().openTournament(tournament);
                }
            } catch (Throwable ignored) {
            }
        }

        public final void onSubscribe(Disposable disposable) {
            // Adding the subscription to the view model's composite disposable ties its lifetime
            // to that container, so disposing the container cancels a pending pick.
            this.viewModel.getCompositeDisposable().add(disposable);
        }

        public final void onError(Throwable error) {
            try {
                this.viewModel.setIsLoading(false);
                this.viewModel.getNavigator().hideProgress();
                Toast.makeText(GameApp.getInstance(), "Something went wrong", 1).show();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Maps a TournamentResponse to a single Tournament. A null cashTournamentList throws out of
     * apply.
     */
    public static final class RandomTournamentPicker implements Function {

        private TokenToCashViewModel viewModel;

        public RandomTournamentPicker(TokenToCashViewModel tokenToCashViewModel) {
            this.viewModel = tokenToCashViewModel;
        }

        public final Object apply(Object obj) throws Exception {
            TournamentResponse tournamentResponse = (TournamentResponse) obj;
            List arrayList = new ArrayList();
            for (Tournament tournament : tournamentResponse.cashTournamentList) {
                // An entry qualifies only if it has fee type 1, is not already opted into, has an
                // activeUsers string that differs from users ignoring case, and still has positive
                // leftTime. For example, activeUsers "10" with users "10" is skipped.
                if (tournament.entryFeeType == 1 && !tournament.opted && !tournament.activeUsers.equalsIgnoreCase(tournament.users) && tournament.leftTime > 0) {
                    arrayList.add(tournament);
                }
            }
            Tournament result;
            if (arrayList.size() > 0) {
                // nextInt(size) returns an index from 0 to size-1, so with 3 qualifying entries
                // each has an equal chance of being picked.
                result = (Tournament) arrayList.get(new Random().nextInt(arrayList.size()));
            } else {
                // Placeholder with a negative id when no tournament qualifies
                result = new Tournament();
                result.id = -1;
            }
            return result;
        }
    }
}
