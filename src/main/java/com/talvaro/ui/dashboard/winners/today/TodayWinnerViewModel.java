/*
 * Fetches the winners for a game with request type 1 and exposes them, the user's own amount, and
 * the empty and error flags to data binding. loadWinners disposes any request it still tracks,
 * resets the flags and subscribes. On a status 1 response it rebuilds the winners list, turning
 * each profile picture into either a prefixed path or a placeholder index, and sets userAmount
 * from the response's you entry or to 0.
 */
package com.talvaro.ui.dashboard.winners.today;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.WinnersResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.BaseViewModel;
import app.ui.UserRepository;

public class TodayWinnerViewModel extends BaseViewModel<Object> {

    public ObservableList<WinnersResponse.Winner> winners = new ObservableArrayList<>();
    public ObservableField<Integer> userAmount = new ObservableField<>(0);
    public int selectedGameId;
    public final ObservableField<String> emptyMessage = new ObservableField<>("No winners For Today");
    public final ObservableBoolean noWinners = new ObservableBoolean(false);
    /**
     * Handle for the most recent request, used to cancel it when loadWinners runs again so that an
     * older response cannot overwrite newer results.
     */
    private Disposable requestDisposable;

    public final void loadWinners(int gameId) {
        if (requestDisposable != null)
            requestDisposable.dispose();
        setIsLoading(true);
        setShowError(false);
        noWinners.set(false);
        WinnersRequest request = new WinnersRequest();
        request.reqType = 1;
        request.pageOffset = 0;
        request.gameId = gameId;
        getDataManager();
        // No scheduler is applied here, so the callbacks run on whichever thread the Single emits
        // on.
        UserRepository
                .getWinners(request)
                .subscribe(new SingleObserver<WinnersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestDisposable = d;
                        // Also added to the composite, so the request is disposed when the view
                        // model clears it.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(WinnersResponse response) {
                        try {
                            setIsLoading(false);
                            setShowError(false);
                            if (response != null && response.status == 1) {
                                // The list is cleared only on a status 1 response; on any other
                                // status the old winners remain and the error flag is raised.
                                winners.clear();
                                List<WinnersResponse.Winner> list = new ArrayList<>();
                                if (response.winnersList != null && response.winnersList.size() > 0) {
                                    Random random = new Random();
                                    for (WinnersResponse.Winner winner : response.winnersList) {
                                        // For example, prefix "img/" and picture "a.png" give
                                        // "img/a.png", while a null or empty picture becomes "0"
                                        // or "1" instead.
                                        if (!TextUtils.isEmpty(winner.profilePic))
                                            winner.profilePic = String.format("%s%s", response.profImagePrefix, winner.profilePic);
                                        else
                                            // No picture: store a random placeholder index
                                            winner.profilePic = random.nextInt(2) + "";
                                        list.add(winner);
                                    }
                                    // Winners are collected into a separate list and added in one
                                    // call, so bound views get a single insert notification.
                                    winners.addAll(list);
                                } else {
                                    noWinners.set(true);
                                }
                                // A missing you entry resets the amount to 0 rather than keeping
                                // the amount from the previous game.
                                if (response.you != null) {
                                    userAmount.set(response.you.amount);
                                } else
                                    userAmount.set(0);
                            } else {
                                setShowError(true);
                            }
                        } catch (Throwable error) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        setShowError(true);
                    }
                });
    }

}
