/*
 * Fetches the winners for a game with request type 2 and publishes them, the user's own amount,
 * and the empty and error flags through data-binding observables. loadWinners disposes the request
 * it still holds, resets the loading, error and empty flags, and subscribes to the winners call. A
 * status 1 response rebuilds the list with prefixed or placeholder profile pictures. Any other
 * outcome raises the error flag.
 */
package com.talvaro.ui.dashboard.winners.yesterday;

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

public class YesterdayWinnerViewModel extends BaseViewModel<Object> {
    public ObservableList<WinnersResponse.Winner> winners = new ObservableArrayList<>();
    public ObservableField<Integer> userAmount = new ObservableField<>(0);
    public int selectedGameId;
    public final ObservableField<String> emptyMessage = new ObservableField<>("No winners for Yesterday");
    public final ObservableBoolean noWinners = new ObservableBoolean(false);
    /**
     * Holds the subscription of the latest call so the next loadWinners can dispose it before
     * starting another.
     */
    private Disposable requestDisposable;

    public final void loadWinners(int gameId) {
        // The outer try catches anything thrown while building or subscribing the request, for
        // example by getWinners, and ignores it.
        try {
            if (requestDisposable != null)
                requestDisposable.dispose();
            setIsLoading(true);
            setShowError(false);
            noWinners.set(false);
            WinnersRequest request = new WinnersRequest();
            request.reqType = 2;
            request.pageOffset = 0;
            request.gameId = gameId;
            getDataManager();
            // Callbacks run on the thread the Single emits on, since no scheduler is chosen here.
            UserRepository
                    .getWinners(request)
                    .subscribe(new SingleObserver<WinnersResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            requestDisposable = d;
                            // Added to the composite as well, so clearing the view model also
                            // cancels this request.
                            getCompositeDisposable().add(d);
                        }

                        @Override
                        public void onSuccess(WinnersResponse response) {
                            try {
                                setIsLoading(false);
                                setShowError(false);
                                if (response != null && response.status == 1) {
                                    // Only a status 1 response replaces the winners; a null
                                    // response or another status keeps the old list and shows the
                                    // error.
                                    winners.clear();
                                    List<WinnersResponse.Winner> list = new ArrayList<>();
                                    if (response.winnersList != null && response.winnersList.size() > 0) {
                                        Random random = new Random();
                                        for (WinnersResponse.Winner winner : response.winnersList) {
                                            // A picture "p.png" with prefix "x/" becomes
                                            // "x/p.png", while a null or empty picture becomes "0"
                                            // or "1", chosen at random for each winner.
                                            if (!TextUtils.isEmpty(winner.profilePic))
                                                winner.profilePic = String.format("%s%s", response.profImagePrefix, winner.profilePic);
                                            else
                                                // No picture: store a random placeholder index
                                                winner.profilePic = random.nextInt(2) + "";
                                            list.add(winner);
                                        }
                                        winners.addAll(list);
                                    } else {
                                        // Set only when the list is null or empty, and by this
                                        // point the loading flag is already false.
                                        noWinners.set(true);
                                    }
                                    // A missing you entry resets userAmount to 0 rather than
                                    // keeping the previous game's amount.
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
                            // A failure ends loading and shows the error but leaves the winners
                            // list as it was.
                            setIsLoading(false);
                            setShowError(true);
                        }
                    });
        } catch (Throwable e) {
        }
    }

}
