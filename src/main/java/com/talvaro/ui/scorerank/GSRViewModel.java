/*
 * Holds the score-and-ranking screen's state as data-binding observables and runs the network
 * calls that fill it. submitScore builds a SEND_SCORE request on an io thread and sends it through
 * the data manager. Once that succeeds, it calls loadRankings with the same game and tournament
 * ids. loadRankings stores those ids, and fetchRanking reads them to build a RANKING request. The
 * returned ranks are sorted, the current user's row is marked and, when the tournament's
 * entryFeeType is 2, the game grid is requested. The list is then replaced on the ui scheduler,
 * and the error flag shows whether usable ranks came back.
 */
package com.talvaro.ui.scorerank;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.talvaro.data.model.requests.GameGridRequest;
import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.GameGridResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.data.model.responses.Tournament;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.ui.BaseViewModel;
import app.ui.PrefKeys;
import app.ui.ShareScreenCallbacks;

import java.util.Collections;
import java.util.Comparator;

/*
 *  Game Ranking View Model
 * */

public class GSRViewModel extends BaseViewModel<ShareScreenCallbacks> {

    /**
     * Set by submitScore and loadRankings and read when fetchRanking builds its request, so it
     * must hold the wanted game before that source is subscribed.
     */
    private int gameId;
    /**
     * Written together with gameId and read by fetchRanking at subscription time.
     */
    public int tournamentId;
    public ObservableField<GamesResponse.Game> game = new ObservableField<>();
    /**
     * Read by loadRankings for entryFeeType and changed in place by the time-left consumers, which
     * write leftTime and leftTimeStart into the object held here.
     */
    public ObservableField<Tournament> tournament = new ObservableField<>();
    /**
     * Sorted ranking rows; replaced as a whole in loadRankings and patched at the current user's
     * index by GameGridObserver.
     */
    public ObservableArrayList<ScoreRankResponse.Rank> ranks = new ObservableArrayList<>();
    /**
     * screenText0 to screenText5 are filled by ScreenTextObserver, each from the entry at the same
     * position in a screen-content list.
     */
    public ObservableField<String> screenText0 = new ObservableField<>();
    public ObservableField<String> screenText1 = new ObservableField<>();
    public ObservableField<String> screenText2 = new ObservableField<>();
    public ObservableField<String> screenText3 = new ObservableField<>();
    public ObservableField<String> screenText4 = new ObservableField<>();
    public ObservableField<String> screenText5 = new ObservableField<>();
    /**
     * Filled by InfoTextObserver with the string its source emits.
     */
    public ObservableField<String> infoText = new ObservableField<>();
    /**
     * Set by the time-left consumers: true when no time is left or the reply reports a failed
     * status.
     */
    public ObservableBoolean championshipEnded = new ObservableBoolean();
    /**
     * Grid band that contains the current user's score, chosen by GameGridObserver; it keeps its
     * previous value when no band matches.
     */
    public GameGridResponse.Grid currentGrid;

    /**
     * Sends the player's score, then reloads the rankings. pos and levelid serve as the game and
     * tournament ids both for the submit request and for the later ranking load, and message is
     * sent as the score text.
     */
    public final void submitScore(final String message, final long timeSpent, final int pos, final int levelid, final int entryType, final int scrType) {
        gameId = pos;
        tournamentId = levelid;
        setShowError(false);
        // Building the request inside Single.create defers the database and user-id reads until
        // subscription, so they run on the io scheduler set below.
        Single.create(new SingleOnSubscribe<GamingApiRequest>() {
            @Override
            public void subscribe(SingleEmitter<GamingApiRequest> e) {
                try {
                    GamingApiRequest rsFilms = new GamingApiRequest();
                    rsFilms.reqName = "SEND_SCORE";
                    // The mobile number is read from the local key-value table under
                    // PrefKeys.userMobileNo.
                    rsFilms.mob = getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo);
                    rsFilms.gameId = pos;
                    rsFilms.tournamentId = levelid;
                    rsFilms.score = message;
                    rsFilms.userId = getDataManager().getUserId();
                    rsFilms.entryType = entryType;
                    rsFilms.scrType = scrType;
                    rsFilms.timeSpent = timeSpent;
                    e.onSuccess(rsFilms);
                } catch (Throwable t) {

                }
            }
        }).flatMap(new Function<GamingApiRequest, SingleSource<?>>() {
            @Override
            public SingleSource<?> apply(GamingApiRequest rsFilms) throws Exception {
                // The reply is not inspected; any successful response moves on to the ranking
                // reload.
                return getDataManager().getScoreRank(rsFilms);
            }
        }).flatMapCompletable(new Function<Object, CompletableSource>() {
            @Override
            public CompletableSource apply(Object result) throws Exception {
                // loadRankings starts its own separate subscription, so its outcome does not
                // affect this chain, which completes at once.
                loadRankings(pos, levelid);
                return Completable.complete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Added to the shared composite disposable so this submit can be disposed
                        // along with the view model's other subscriptions.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Builds the RANKING request from the gameId and tournamentId fields at subscription time,
     * then flat-maps it into the data manager's ranking call. Callers must set those fields first,
     * as loadRankings does.
     */
    private Single<ScoreRankResponse> fetchRanking() {
        try {
            return Single.create(new SingleOnSubscribe<GamingApiRequest>() {
                @Override
                public void subscribe(SingleEmitter<GamingApiRequest> e) {
                    GamingApiRequest rsFilms = new GamingApiRequest();
                    rsFilms.tournamentId = tournamentId;
                    rsFilms.gameId = gameId;
                    rsFilms.reqName = "RANKING";
                    rsFilms.userId = getDataManager().getUserId();
                    e.onSuccess(rsFilms);
                }
            }).flatMap(new Function<GamingApiRequest, Single<ScoreRankResponse>>() {
                @Override
                public Single<ScoreRankResponse> apply(GamingApiRequest rsFilms) throws Exception {
                    return getDataManager().getScoreRankList(rsFilms);
                }
            });
        } catch (Throwable t) {

        }
        return null;

    }

    /**
     * Fetches and shows the ranking for one game and tournament. The doOnSuccess work runs on the
     * emitting thread, before the switch to the ui scheduler, and the list update in map runs on
     * ui. The navigator's loading indicator is hidden whether the fetch succeeds or fails.
     */
    public final void loadRankings(final int currentGame, int tournid) {
        setShowError(false);
        gameId = currentGame;
        tournamentId = tournid;
        fetchRanking()
                .doOnSuccess(new Consumer<ScoreRankResponse>() {
                    @Override
                    public void accept(ScoreRankResponse scoreRankResponse) throws Exception {
                        if (scoreRankResponse != null) {
                            try {
                                // Only a reply with status 1 and at least one rank is processed
                                // here; any other reply passes through unchanged.
                                if (scoreRankResponse.status == 1 && scoreRankResponse.ranks.size() > 0) {
                                    // Sorts ascending on the rank field, so ranks 3, 1, 2 end up
                                    // as 1, 2, 3; the loop below indexes this sorted order.
                                    Collections.sort(scoreRankResponse.ranks, new Comparator<ScoreRankResponse.Rank>() {
                                        @Override
                                        public int compare(ScoreRankResponse.Rank lhs, ScoreRankResponse.Rank rhs) {
                                            return lhs.rank.compareTo(rhs.rank);
                                        }
                                    });
                                    int currentUserRankPosition = 0;
                                    boolean isLimited = false;
                                    for (int i = 0; i < scoreRankResponse.ranks.size(); i++) {
                                        ScoreRankResponse.Rank rank = scoreRankResponse.ranks.get(i);
                                        // The user id comparison ignores case, and the matching
                                        // row is flagged with me = 1.
                                        if (rank.userId.equalsIgnoreCase(getDataManager().getUserId())) {
                                            rank.me = 1;
                                            // Only entryFeeType 2 turns isLimited on, and once it
                                            // is true it stays true.
                                            isLimited = (tournament.get().entryFeeType == 2) ? true : isLimited;
                                            // If the user matches more than one row, the last
                                            // matching index is kept.
                                            currentUserRankPosition = i;
                                        }
                                    }
                                    if (isLimited) {
                                        GameGridRequest request = new GameGridRequest();
                                        request.reqName = "GAME_GRID";
                                        request.gameId = currentGame;
                                        // GameGridObserver uses currentUserRankPosition to find
                                        // the user's row in ranks; the position refers to the
                                        // sorted list that map copies in.
                                        getDataManager().getGameGrid(request).subscribe(new GameGridObserver(GSRViewModel.this, currentUserRankPosition));
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                    }
                })
                .observeOn(getSchedulerProvider().ui())
                .map(new Function<ScoreRankResponse, Boolean>() {
                    // Returns true only for a non-null reply with status 1 and a non-empty ranks
                    // list. In that case it replaces the whole list; in every other case it
                    // returns false and leaves the current rows untouched.
                    @Override
                    public Boolean apply(ScoreRankResponse scoreRankResponse) throws Exception {
                        try {
                            if (scoreRankResponse != null
                                    && scoreRankResponse.status == 1 && scoreRankResponse.ranks != null && scoreRankResponse.ranks.size() > 0) {
                                // clear then addAll on the ObservableArrayList fires change events
                                // for bound views.
                                ranks.clear();
                                ranks.addAll(scoreRankResponse.ranks);
                                return true;
                            }
                        } catch (Throwable t) {

                        }
                        return false;
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new SingleObserver<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        try {
                            getNavigator().onHideLoading();
                            // A false result from map turns the error state on even though the
                            // stream itself succeeded.
                            if (success) {
                                setShowError(false);
                            } else {
                                setShowError(true);
                            }
                        } catch (Throwable t) {

                        }
                    }

                    // Errors from the fetch or the mapping end here, hiding the loading indicator
                    // and showing the error state.
                    @Override
                    public void onError(Throwable error) {
                        getNavigator().onHideLoading();
                        setShowError(true);
                    }
                });

    }

}
