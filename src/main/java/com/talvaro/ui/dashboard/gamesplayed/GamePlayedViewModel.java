/*
 * Loads the player's active and completed tournaments from the data manager into two observable
 * lists for data binding, and keeps the loading, error and empty flags in step.
 * loadActiveTournaments is the entry point: it resets the flags, starts the completed request
 * first and then the active one, so both run at once and either may answer first. Each success
 * handler prefixes every item's game image and non-empty share URL with the response's
 * gameImagePrefix and asks Glide to preload the share image. Each handler recomputes isEmpty from
 * both lists after it updates its own, so the later response sets the final value.
 */
package com.talvaro.ui.dashboard.gamesplayed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.GamesPlayedResponse;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import app.ui.GameApp;
import app.ui.BaseViewModel;

public class GamePlayedViewModel extends BaseViewModel<Object> {

    /**
     * Filled by the MY_ACTIVE_TOURNMS response; each update replaces the whole content rather than
     * appending.
     */
    public ObservableList<GamesPlayedResponse.TournamentsPlayed> activeTournaments = new ObservableArrayList<>();
    /**
     * Filled by loadCompletedTournaments; read by both handlers when they decide isEmpty.
     */
    public ObservableList<GamesPlayedResponse.TournamentsPlayed> completedTournaments = new ObservableArrayList<>();
    public final ObservableField<String> emptyMessage = new ObservableField<>("No recent games");
    /**
     * Starts false so the empty view stays hidden until a successful response leaves both lists
     * empty.
     */
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public GamePlayedViewModel() {
        isEmpty.set(false);
    }

    /**
     * Clears isEmpty and showError and sets loading before any request starts, so a previous
     * result's empty or error view does not show while the new data loads.
     */
    public final void loadActiveTournaments() {

        isEmpty.set(false);
        setIsLoading(true);
        setShowError(false);
        //load completed tournaments
        loadCompletedTournaments();
        // The request is built inside Single.create, so with subscribeOn(io) the user id is read
        // on the io thread when the chain is subscribed.
        getCompositeDisposable().add(Single.create((SingleOnSubscribe<GamingApiRequest>) e -> {
            GamingApiRequest req = new GamingApiRequest();
            req.reqName = "MY_ACTIVE_TOURNMS";
            req.userId = getDataManager().getUserId();
            e.onSuccess(req);
        }).flatMap(request -> getDataManager().getGamesPlayed(request))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(response -> {
                    try {
                        setIsLoading(false);
                        isEmpty.set(false);
                        // A status of 1 is the only one treated as success; any other status shows
                        // the error view and leaves activeTournaments as it was.
                        if (response.status == 1) {
                            setShowError(false);
                            // A null tournaments list leaves activeTournaments unchanged, and
                            // isEmpty stays false because it was cleared above.
                            if (response.tournaments != null) {
                                for (GamesPlayedResponse.TournamentsPlayed played : response.tournaments) {
                                    // Each item has its own try, so a failure while rewriting one
                                    // item does not stop the rest from being prefixed or added.
                                    try {
                                        // Example: prefix "img/" and gameImage "a.png" become
                                        // "img/a.png".
                                        played.gameImage = String.format("%s%s", response.gameImagePrefix, played.gameImage);
                                        //prepend score share url here
                                        if (!TextUtils.isEmpty(played.scoreShareUrl)) {
                                            played.scoreShareUrl = String.format("%s%s", response.gameImagePrefix, played.scoreShareUrl);
                                            //preload the share image
                                            RequestBuilder<Drawable> imageRequest = Glide.with(GameApp.getInstance().getApplicationContext())
                                                    .load(played.scoreShareUrl);
                                            // Glide is given the application context, so the
                                            // preload is not tied to the screen's lifecycle and
                                            // the image is already cached when it is shared.
                                            imageRequest.preload();
                                        }
                                    } catch (Throwable e) {
                                    }
                                }
                                // Clearing before addAll replaces the list, so a repeat call does
                                // not duplicate entries.
                                activeTournaments.clear();
                                // completedTournaments may still be empty here because its
                                // response has not arrived, in which case its own handler
                                // recomputes isEmpty later.
                                activeTournaments.addAll(response.tournaments);
                                //hide empty-view if at least one tournament found
                                if (!showError.get() && activeTournaments.size() == 0 && completedTournaments.size() == 0)
                                    isEmpty.set(true);
                                else
                                    isEmpty.set(false);

                            }

                        } else {
                            setShowError(true);
                            isEmpty.set(false);
                        }

                    } catch (Throwable e) {
                        //ignore
                    }
                }, throwable -> {
                    // A network or mapping failure ends loading and shows the error view; the
                    // lists keep their previous content.
                    setIsLoading(false);
                    setShowError(true);
                })
        );

    }

    /**
     * Called only from loadActiveTournaments. Unlike the active request, this one is built
     * immediately and carries no user id.
     */
    private void loadCompletedTournaments() {
        BaseRequest request = new BaseRequest();
        request.reqName = "MY_COMPLETED_TOURNMS";
        getCompositeDisposable().add(getDataManager()
                .getGamesPlayedHistory(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(response -> {
                    try {
                        // Either response turns loading off, whichever one arrives first.
                        setIsLoading(false);
                        // A non-1 status here changes nothing besides loading; only the active
                        // handler sets the error flag.
                        if (response.status == 1) {
                            if (response.tournaments != null) {
                                for (GamesPlayedResponse.TournamentsPlayed played : response.tournaments) {
                                    try {
                                        played.gameImage = String.format("%s%s", response.gameImagePrefix, played.gameImage);
                                        //prepend score share url here
                                        if (!TextUtils.isEmpty(played.scoreShareUrl)) {
                                            played.scoreShareUrl = String.format("%s%s", response.gameImagePrefix, played.scoreShareUrl);
                                            //preload the share image
                                            RequestBuilder<Drawable> imageRequest = Glide.with(GameApp.getInstance().getApplicationContext())
                                                    .load(played.scoreShareUrl);
                                            imageRequest.preload();
                                        }
                                    } catch (Throwable e) {
                                    }
                                }
                                // The same replace-not-append rule applies as for
                                // activeTournaments.
                                completedTournaments.clear();
                                completedTournaments.addAll(response.tournaments);
                                //hide empty-view if at least one tournament found
                                if (!showError.get() && activeTournaments.size() == 0 && completedTournaments.size() == 0)
                                    isEmpty.set(true);
                                else
                                    isEmpty.set(false);

                            }

                        }
                    } catch (Throwable e) {
                        //ignore
                    }
                }, throwable -> {
                }));
    }
}
