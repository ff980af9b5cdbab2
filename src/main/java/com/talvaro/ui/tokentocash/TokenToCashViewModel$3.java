package com.talvaro.ui.tokentocash;

import android.widget.Toast;

import com.talvaro.data.model.responses.Tournament;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.ui.GameApp;

/**
 * Observer for the randomly picked tournament; both outcomes stop loading and hide progress before
 * anything else.
 */
public final class TokenToCashViewModel$3 implements SingleObserver {

    private TokenToCashViewModel viewModel;

    public TokenToCashViewModel$3(TokenToCashViewModel tokenToCashViewModel) {
        this.viewModel = tokenToCashViewModel;
    }

    public final void onSuccess(Object obj) {
        // A null result is accepted and handled like the negative-id placeholder.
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
        // Added to the view model's composite so this request is disposed with the others.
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
