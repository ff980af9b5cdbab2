/*
 * Backs a screen that lists games and, for the selected game, one flat list of tournament rows
 * with header rows, plus wallets, a user name and screen text. loadGames fetches the games; its
 * map stage, off the main thread, saves them, selects a game through selectGame and prepares a
 * leading row and sorted lists, and its main-thread callback appends header and section rows to
 * tournaments. selectGame either starts loadTournaments, which rebuilds the rows for one game the
 * same way and then calls loadWinners, or only loadWinners, which writes the newest winner into
 * the game header row. coinFirst, set in loadGames, decides the section order of each build, and
 * loadTournaments and loadWinners each dispose their previous request so only the latest reply is
 * applied.
 */
package com.talvaro.ui.dashboard.play_win;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.talvaro.data.model.requests.BaseRequest;
import com.talvaro.data.model.requests.TournamentListRequest;
import com.talvaro.data.model.requests.WinnersRequest;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentResponse;
import com.talvaro.data.model.responses.Wallet;
import com.talvaro.data.model.responses.WinnersResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.ui.GameApp;
import app.ui.BaseViewModel;
import app.ui.UserRepository;
import org.greenrobot.eventbus.EventBus;
import app.FieldCopier;
import app.ui.GameEntity;
import app.ui.GamesHolder;
import com.bumptech.glide.RequestBuilder;
import app.ui.NewUserListener;
import app.ui.PrefKeys;
import app.ui.ReflectionUtil;
import org.greenrobot.eventbus.Subscribe;
import app.ui.WalletUpdateEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The NewUserListener navigator receives scheduleRefresh, onPageSelected and showBanner calls;
 * getNavigator() is called from map stages as well as from main-thread callbacks.
 */
public class PlayWinViewModel extends BaseViewModel<NewUserListener> {
    /**
     * Game whose rows are built; set by selectGame and read by both map stages, the header rows
     * and PlayWinViewModel$2. It stays null until the first selectGame call.
     */
    public GamesResponse.Game selectedGame;
    /**
     * True when the user registered zero or one whole days ago, computed in loadGames; when true,
     * the coin section is placed before the cash section and gets the entry animation flag.
     */
    private boolean coinFirst;
    /**
     * Id of a game to open instead of the first one, 0 meaning none; loadGames compares it with
     * each game id and with selectedGame.id to decide which code builds the rows.
     */
    public int selectedGameId;
    /**
     * Number of full coin tournaments kept so far in the current build; reset to 0 at the start of
     * loadTournaments and loadGames and compared with the reflectively read limit.
     */
    private int fullCoinTournamentCount;
    /**
     * Handle of the latest tournament request, disposed before a new one starts so a slower older
     * reply cannot overwrite the rows.
     */
    private Disposable tournamentsDisposable;
    /**
     * Same for the winner request; a disposed request never reaches its onSuccess.
     */
    private Disposable winnersDisposable;

    /**
     * Wallets read from the data manager during loadGames and replaced by onWalletChanged.
     */
    public ObservableField<Wallet> cashWallet = new ObservableField<>();
    public ObservableField<Wallet> tokenWallet = new ObservableField<>();
    /**
     * Set by PlayWinViewModel$5 and PlayWinViewModel$5$5 from the profile name or the stored login
     * value.
     */
    public ObservableField<String> userName = new ObservableField<>();

    /**
     * True only when a status-1 response has no cash or coin tournaments; each build sets it to
     * false first.
     */
    public final ObservableBoolean noTournaments = new ObservableBoolean(false);
    /**
     * Games offered for selection, replaced as a whole in loadGames' main-thread callback and
     * cleared on failure.
     */
    public final ObservableList<GamesResponse.Game> games = new ObservableArrayList<>();
    /**
     * Rows bound to the tournament list, mixing real tournaments with marker rows by type: 1
     * practice row, 3 game header that can carry a winner, 4 section header whose entryFeeType is
     * 1 before cash rows and 2 before coin rows, 5 new-user tournament. Example order: practice
     * row, game header, coin header, coin rows, cash header, cash rows.
     */
    public final ObservableList<Tournament> tournaments = new ObservableArrayList<>();
    public int loadedTournamentCount = 0;
    public ObservableField<String> cashBalance = new ObservableField<>();
    public ObservableField<String> tokenBalance = new ObservableField<>();
    /**
     * Starts as an empty string so bindings have text before the constructor's request returns;
     * only a non-null first response item replaces it.
     */
    public ObservableField<String> screenText = new ObservableField<>("");
    /**
     * The tournament list's entry animation: 0 not played yet, 1 playing, 2 played (set by
     * TournamentAdapter2 when it runs).
     */
    public int state;

    /**
     * Requests screen content once per instance on the io scheduler and applies it on the main
     * thread; errors are ignored and screenText keeps its empty default.
     */
    public PlayWinViewModel() {
        getDataManager().getScreenContent(8.0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ScreenContentResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ScreenContentResponse> screenContentResponses) {
                        try {
                            // Guards against a null or empty list and a null first item; only the
                            // first item's screenText is used, even when that text is itself null.
                            if (screenContentResponses != null && screenContentResponses.size() > 0 && screenContentResponses.get(0) != null) {
                                screenText.set(screenContentResponses.get(0).screenText);
                            }
                        } catch (Throwable th) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Stores the game and clears the empty-state flag, then either rebuilds all rows for it
     * (newUser true) or only refreshes the winner in the current rows (false). Exceptions raised
     * while starting either request are swallowed.
     */
    public final void selectGame(GamesResponse.Game game, boolean newUser) {
        selectedGame = game;
        try {
            noTournaments.set(false);
            if (newUser) {
                loadTournaments(game.id);
            } else {
                loadWinners(game.id);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the newest winner for gameId and writes it into the game header already in
     * tournaments, so the rows for that game must be present; with no header in the first two rows
     * nothing changes.
     */
    public final void loadWinners(final int gameId) {
        // Cancels the previous winner request so only the latest game's winner can land in the
        // rows.
        if (winnersDisposable != null) {
            winnersDisposable.dispose();
        }
        WinnersRequest winnersRequest = new WinnersRequest();
        winnersRequest.gameId = gameId;
        winnersRequest.reqType = 1;
        getDataManager().getWinnersList(winnersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WinnersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept here for the next call to cancel, and also added to the shared
                        // composite disposable.
                        winnersDisposable = d;
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(WinnersResponse winnersResponse) {
                        try {
                            // Only status 1 with a non-empty list is used, and only its first
                            // entry.
                            if (winnersResponse.status == 1 && winnersResponse.winnersList != null && winnersResponse.winnersList.size() > 0) {
                                Random random = new Random();
                                WinnersResponse.Winner winner = winnersResponse.winnersList.get(0);
                                if (!TextUtils.isEmpty(winner.profilePic)) {
                                    // Stored pictures are joined to the response's image prefix,
                                    // e.g. prefix p/ and picture a.png give p/a.png; an empty
                                    // picture becomes the string 0 or 1 at random, since
                                    // nextInt(2) returns 0 or 1.
                                    winner.profilePic = String.format("%s%s", winnersResponse.profImagePrefix, winner.profilePic);
                                } else {
                                    winner.profilePic = "" + random.nextInt(2);
                                }

                                // The header (type 3) is row 0 when no leading row was added and
                                // row 1 when a practice or new-user row precedes it. An empty list
                                // makes get(0) throw, and a one-row list without a header makes
                                // get(1) throw; the catch below swallows both, so no winner is
                                // shown.
                                Tournament firstTournament = tournaments.get(0);
                                if (firstTournament.type == 3) {
                                    firstTournament.hasRecentWinner = true;
                                    firstTournament.winner = winner;
                                    // Writing the same object back through ObservableList.set
                                    // notifies list observers of a change at that index; changing
                                    // the fields alone would not.
                                    tournaments.set(0, firstTournament);
                                } else {
                                    Tournament _firstTournament = tournaments.get(1);
                                    if (_firstTournament.type == 3) {
                                        _firstTournament.hasRecentWinner = true;
                                        _firstTournament.winner = winner;
                                        tournaments.set(1, _firstTournament);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Rebuilds tournaments for one game: builds the request, fetches, prepares a leading row and
     * sorted lists before the result reaches the main thread, then replaces the rows there and
     * requests the winner. Calling it again cancels a pending build.
     */
    public final void loadTournaments(final int gameId) {
        // Both counters restart for the new build; fullCoinTournamentCount is the running total
        // the coin filter in the map stage checks.
        fullCoinTournamentCount = 0;
        loadedTournamentCount = 0;
        if (tournamentsDisposable != null) {
            tournamentsDisposable.dispose();
        }
        // Loading on and error off until the callbacks settle them; every path through onSuccess
        // and onError below turns loading off.
        setIsLoading(true);
        setShowError(false);
        // Filled by the map stage and read in onSuccess; observeOn delivers the result to the main
        // thread only after the map step has finished, so the list is complete when read.
        final List<Tournament> leadingRows = new ArrayList<>();
        // The request is built inside the Single so the whole chain, including the tournament
        // fetch, starts on the io scheduler when subscribed.
        Single.create(new SingleOnSubscribe<TournamentListRequest>() {
            @Override
            public void subscribe(SingleEmitter<TournamentListRequest> emitter) throws Exception {
                TournamentListRequest request = new TournamentListRequest();
                request.reqName = "TR_LIST";
                request.gameID = String.valueOf(gameId);
                emitter.onSuccess(request);
            }
        })
                .flatMap(new Function<TournamentListRequest, SingleSource<TournamentResponse>>() {
                    @Override
                    public SingleSource<TournamentResponse> apply(TournamentListRequest request) throws Exception {
                        return getDataManager().getTournaments(request);
                    }
                })
                .map(new Function<TournamentResponse, TournamentResponse>() {
                    @Override
                    public TournamentResponse apply(TournamentResponse tournamentResponse) throws Exception {
                        try {
                            int practiceModeState;
                            // Reads practice state and start time from the stored row for the
                            // currently selected game. If no row exists the next line throws, the
                            // catch skips every later step, and the response passes on without a
                            // leading row, sorting or coin filtering.
                            GameEntity entity = getDataManager().prefs.database.getGameDao().getGameById(String.valueOf(selectedGame.id));
                            practiceModeState = entity.practiceModeState;

                            // A new-user tournament takes priority over the practice row; the
                            // first one is retyped to 5 so it shows as the leading row.
                            if (tournamentResponse.status == 1 && tournamentResponse.newUserTournamentList != null && tournamentResponse.newUserTournamentList.size() > 0) {
                                Tournament firsttournament = tournamentResponse.newUserTournamentList.get(0);
                                firsttournament.type = 5;
                                leadingRows.add(firsttournament);
                            } else if (practiceModeState < 3) {
                                Tournament practicetournament = new Tournament();
                                // The practice window ends 3600000 ms, one hour, after
                                // practiceStartTime.
                                long ends = entity.practiceStartTime + 3600000L;
                                // Integer division truncates: with 25 minutes 30 seconds left,
                                // 1530000 / 60000 gives 25; once the hour has passed the result is
                                // 0 or negative.
                                int leftMininuts = (int) ((ends - System.currentTimeMillis()) / 60000);
                                if (leftMininuts > 59) {
                                    leftMininuts = leftMininuts % 59;
                                }
                                practicetournament.name = practiceModeState == 2 ? leftMininuts + " min left for FREE practice" : "60 min FREE practice";
                                practicetournament.prizeMoney = "Free practice session";
                                practicetournament.type = 1;
                                // An expired session in state 2 is reset through
                                // updatePracticeState(id, false) and gets no row, so the list
                                // starts with the game header.
                                if (practiceModeState == 2 && leftMininuts <= 0) {
                                    getDataManager().updatePracticeState(selectedGame.id, false);
                                } else {
                                    leadingRows.add(practicetournament);
                                }
                            }

                            if (tournamentResponse.cashTournamentList != null) {
                                // Moves full tournaments below open ones. Collections.sort is
                                // stable, so the server order is kept within each group: full A,
                                // open B, full C, open D becomes B, D, A, C.
                                Collections.sort(tournamentResponse.cashTournamentList, new Comparator<Tournament>() {
                                    public int compare(Tournament tournament, Tournament tournament2) {
                                        if (tournament.isTournamentFull() != tournament2.isTournamentFull()) {
                                            return tournament.isTournamentFull() ? 1 : -1;
                                        }
                                        return 0;
                                    }
                                });
                            }

                            // Keeps every open coin tournament but only the first full ones in
                            // list order, up to the limit; further full ones are dropped before
                            // sorting.
                            if (tournamentResponse.coinTournamentList != null) {
                                List<Tournament> transaformedList = new ArrayList<>();
                                for (int j = 0; j < tournamentResponse.coinTournamentList.size(); j++) {
                                    Tournament tournament = tournamentResponse.coinTournamentList.get(j);
                                    if (!tournament.isTournamentFull()) {
                                        transaformedList.add(tournament);
                                    } else {
                                        // The limit is a static int field read by reflection from
                                        // the class ReflectionUtil.resolveClass returns; if that
                                        // lookup throws, the catch skips the rest and the coin
                                        // list stays as received.
                                        if (fullCoinTournamentCount < ((Class<?>) ReflectionUtil.resolveClass(0, '\u94ff', 3)).getField("\u02bb").getInt(null)) {
                                            transaformedList.add(tournament);
                                            fullCoinTournamentCount = fullCoinTournamentCount + 1;
                                        }
                                    }
                                }
                                // Replacing the list on the response means onSuccess sees only the
                                // filtered list.
                                tournamentResponse.coinTournamentList = transaformedList;
                                Collections.sort(tournamentResponse.coinTournamentList, new Comparator<Tournament>() {
                                    public int compare(Tournament tournament, Tournament tournament2) {
                                        if (tournament.isTournamentFull() != tournament2.isTournamentFull()) {
                                            return tournament.isTournamentFull() ? 1 : -1;
                                        }
                                        return 0;
                                    }
                                });
                            }

                        } catch (Throwable th) {
                        }
                        // The response is returned even after an exception, so a failure in this
                        // stage never reaches onError.
                        return tournamentResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TournamentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next loadTournaments call can cancel this one.
                        tournamentsDisposable = d;
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(TournamentResponse tournamentResponse) {
                        setIsLoading(false);
                        noTournaments.set(false);
                        // Rows are replaced, not merged: the leading row, if any, comes first,
                        // then the blocks built below.
                        tournaments.clear();
                        tournaments.addAll(leadingRows);
                        // scheduleRefresh is called only when a practice row leads; a new-user row
                        // does not trigger it.
                        if (!leadingRows.isEmpty() && leadingRows.get(0).type == 1) {
                            getNavigator().scheduleRefresh();
                        }
                        // Status 1 with both lists non-empty gives a game header and then two
                        // sections in the order coinFirst picks; the branches below cover cash
                        // only, coin only, and neither.
                        if (tournamentResponse.status == 1 && tournamentResponse.cashTournamentList != null && !tournamentResponse.cashTournamentList.isEmpty() && tournamentResponse.coinTournamentList != null && !tournamentResponse.coinTournamentList.isEmpty()) {
                            // Add Header
                            Tournament tournament = new Tournament();
                            tournament.type = 3;
                            tournament.game = selectedGame;
                            tournaments.add(tournament);

                            // Whichever section comes first has its first tournament flagged with
                            // isTypeAnimation; the second section gets no flag.
                            if (coinFirst) {
                                // Add Coin Header
                                Tournament coinHeader = new Tournament();
                                coinHeader.type = 4;
                                coinHeader.entryFeeType = 2;
                                tournaments.add(coinHeader);

                                tournamentResponse.coinTournamentList.get(0).isTypeAnimation = true;
                                tournaments.addAll(tournamentResponse.coinTournamentList);

                                // Add Cash Header
                                Tournament cashHeader = new Tournament();
                                cashHeader.type = 4;
                                cashHeader.entryFeeType = 1;
                                tournaments.add(cashHeader);

                                tournaments.addAll(tournamentResponse.cashTournamentList);
                            } else {
                                // Add Cash Header
                                Tournament cashHeader = new Tournament();
                                cashHeader.type = 4;
                                cashHeader.entryFeeType = 1;
                                tournaments.add(cashHeader);

                                tournamentResponse.cashTournamentList.get(0).isTypeAnimation = true;
                                tournaments.addAll(tournamentResponse.cashTournamentList);

                                // Add Coin Header
                                Tournament coinHeader = new Tournament();
                                coinHeader.type = 4;
                                coinHeader.entryFeeType = 2;
                                tournaments.add(coinHeader);

                                tournaments.addAll(tournamentResponse.coinTournamentList);
                            }
                            // The winner request is sent after the rows exist, because loadWinners
                            // writes into the header at row 0 or 1.
                            loadWinners(gameId);
                        } else if (tournamentResponse.status == 1 && tournamentResponse.cashTournamentList != null && !tournamentResponse.cashTournamentList.isEmpty()) {

                            // Setup Header
                            Tournament headerTour = new Tournament();
                            headerTour.type = 3;
                            headerTour.game = selectedGame;
                            tournaments.add(headerTour);

                            // Add Cash Header
                            Tournament cashHeader = new Tournament();
                            cashHeader.type = 4;
                            cashHeader.entryFeeType = 1;
                            tournaments.add(cashHeader);

                            tournamentResponse.cashTournamentList.get(0).isTypeAnimation = true;
                            tournaments.addAll(tournamentResponse.cashTournamentList);
                            loadWinners(gameId);
                        } else if (tournamentResponse.status == 1 && tournamentResponse.coinTournamentList != null && !tournamentResponse.coinTournamentList.isEmpty()) {

                            // Setup Header
                            Tournament headerTour = new Tournament();
                            headerTour.type = 3;
                            headerTour.game = selectedGame;
                            tournaments.add(headerTour);

                            // Add Coin Header
                            Tournament coinHeader = new Tournament();
                            coinHeader.type = 4;
                            coinHeader.entryFeeType = 2;
                            tournaments.add(coinHeader);

                            tournamentResponse.coinTournamentList.get(0).isTypeAnimation = true;
                            tournaments.addAll(tournamentResponse.coinTournamentList);
                            loadWinners(gameId);
                        } else if (tournamentResponse.status == 1) {
                            // Setup Header
                            Tournament headerTour = new Tournament();
                            headerTour.type = 3;
                            headerTour.game = selectedGame;
                            tournaments.add(headerTour);
                            loadWinners(gameId);
                            // Header only, with the empty-state flag set; the header can still
                            // receive a winner from loadWinners.
                            noTournaments.set(true);
                        } else {
                            // Any status other than 1 shows the error state. The leading row added
                            // above is kept.
                            setShowError(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch leaves an empty list, without even the leading row, and
                        // shows the error state.
                        setIsLoading(false);
                        setShowError(true);
                        tournaments.clear();
                    }
                });
    }

    /**
     * Loads the game list, stores it in the database, selects a game and builds the first game's
     * tournament rows. This has the same layout as loadTournaments, but winners are requested
     * through selectGame. A preselected game found in the list gets its rows from loadTournaments
     * instead.
     */
    public final void loadGames() {
        // Restarts the full-coin count used by the coin filter in the map stage.
        fullCoinTournamentCount = 0;
        setIsLoading(true);
        setShowError(false);
        // The map stage declares a local selectedGame that hides the field, so
        // viewModel.selectedGame is how the field is reached there and in onSuccess.
        final PlayWinViewModel viewModel = this;

        // Launch api calls
        Single.create(new SingleOnSubscribe<BaseRequest>() {
            @Override
            public void subscribe(SingleEmitter<BaseRequest> emitter) throws Exception {
            try {
                // Registration time is read as a millisecond timestamp string; a missing or
                // non-numeric value throws, the catch skips the rest of this block, and coinFirst
                // keeps its previous value, false on a new instance.
                long regTime = Long.parseLong(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.REG_TIME));
                long timeNoww = System.currentTimeMillis();
                long coinDays = -1;
                // A registration time equal to now or in the future leaves coinDays at -1.
                if (timeNoww > regTime) {
                    long diff = timeNoww - regTime;
                    coinDays = TimeUnit.MILLISECONDS.toDays(diff);
                }
                // Whole days since registration, truncated: 36 hours gives 1 and coinFirst true,
                // 50 hours gives 2 and false, -1 gives false.
                coinFirst = coinDays < 2 && coinDays >= 0;
            } catch (Throwable th) {
            }
                try {
                // Each wallet is read in its own try, so one failure stops neither the other read
                // nor the request.
                cashWallet.set(getDataManager().getWallet());
            } catch (Throwable th) {
            }
                try {
                tokenWallet.set(getDataManager().getCachedWallet());
            } catch (Throwable th) {
            }
                // Always emitted, so getGames runs even if every read above failed.
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.reqName = "LAUNCH_API";
                emitter.onSuccess(baseRequest);
            }
        }).flatMap(new Function<BaseRequest, SingleSource<GamesResponse>>() {
            @Override
            public SingleSource<GamesResponse> apply(BaseRequest baseRequest) throws Exception {
                return getDataManager().getGames(baseRequest);
            }
        })
                .map(new Function<GamesResponse, GamesResponse>() {
                    @Override
                    public GamesResponse apply(GamesResponse gamesResponse) throws Exception {
                        try {
                            // All processing needs status 1 and a non-empty game list; otherwise
                            // the response passes through unchanged and onSuccess shows the error
                            // state.
                            if (gamesResponse != null && gamesResponse.status == 1 && gamesResponse.gameList != null && !gamesResponse.gameList.isEmpty()) {
                                // Notify user about active games
                                EventBus.getDefault().post(new GamesHolder(gamesResponse.gameList));

                                // Save game to database
                                List<GameEntity> entities = new ArrayList<>();
                                // Prefixes are applied to the response objects in place, so games
                                // and rows later see the full URLs; image is always prefixed,
                                // scoreShareUrl only when non-empty.
                                for (GamesResponse.Game game : gamesResponse.gameList) {
                                    game.image = String.format("%s%s", gamesResponse.gameImagePrefix, game.image);
                                    if (!TextUtils.isEmpty(game.scoreShareUrl)) {
                                        game.scoreShareUrl = String.format("%s%s", gamesResponse.gameImagePrefix, game.scoreShareUrl);
                                    }
                                    GameEntity entity = new GameEntity();
                                    // FieldCopier fills each GameEntity from its game; syncGames
                                    // then receives the whole list at once.
                                    FieldCopier.copyFields(game, entity);
                                    entities.add(entity);
                                }
                                getDataManager().syncGames(entities);

                                // First game of the list
                                GamesResponse.Game selectedGame = gamesResponse.gameList.get(0);

                                // Select the requested game, if any
                                if (selectedGameId != 0) {
                                    // Every game whose id matches is selected and its page index
                                    // reported; if none matches, selectGame is not called here and
                                    // the checks below read whatever selectedGame held before.
                                    for (int i = 0; i < gamesResponse.gameList.size(); i++) {
                                        if (gamesResponse.gameList.get(i).id == selectedGameId) {
                                            // newUser true starts loadTournaments for this game,
                                            // which builds its rows on its own.
                                            selectGame(gamesResponse.gameList.get(i), true);
                                            getNavigator().onPageSelected(i);
                                        }
                                    }
                                } else {
                                    // Without a preselected game the first game is selected with
                                    // newUser false, which only requests its winner; its rows are
                                    // built below and in onSuccess.
                                    selectGame(selectedGame, false);
                                }
                                // A preselected game's rows come from loadTournaments, which
                                // selectGame started, so none are built here.
                                if (viewModel.selectedGame.id == selectedGameId) {
                                    return gamesResponse;
                                }

                                int practiceModeState;
                                // Rows are cleared here, off the main thread; onSuccess appends
                                // without clearing, so the leading row added next stays at row 0.
                                tournaments.clear();

                                // A missing stored game row throws on the next line; the catch
                                // skips all later steps, leaving the lists unsorted and the opted
                                // flags as received.
                                GameEntity entity = getDataManager().prefs.database.getGameDao().getGameById(String.valueOf(viewModel.selectedGame.id));
                                practiceModeState = entity.practiceModeState;

                                // Same leading-row rule as in loadTournaments, but taken from the
                                // first game's lists and written straight into tournaments; the
                                // status check repeats the outer one.
                                if (gamesResponse.status == 1 && selectedGame.newUserTournamentList != null && selectedGame.newUserTournamentList.size() > 0) {
                                    Tournament firsttournament = selectedGame.newUserTournamentList.get(0);
                                    firsttournament.type = 5;
                                    tournaments.add(firsttournament);
                                } else if (practiceModeState < 3) {
                                    Tournament practicetournament = new Tournament();
                                    long ends = entity.practiceStartTime + 3600000L;
                                    int leftMininuts = (int) ((ends - System.currentTimeMillis()) / 60000);
                                    if (leftMininuts > 59) {
                                        leftMininuts = leftMininuts % 59;
                                    }
                                    practicetournament.name = practiceModeState == 2 ? leftMininuts + " min left for FREE practice" : "60 min FREE practice";
                                    practicetournament.prizeMoney = "Free practice session";
                                    practicetournament.type = 1;
                                    if (practiceModeState == 2 && leftMininuts <= 0) {
                                        getDataManager().updatePracticeState(viewModel.selectedGame.id, false);
                                    } else {
                                        tournaments.add(practicetournament);
                                        // Here the refresh is requested as soon as the practice
                                        // row is added, whereas loadTournaments does it in
                                        // onSuccess.
                                        getNavigator().scheduleRefresh();
                                    }
                                }

                                // With a non-empty opted list, every new-user, cash and coin
                                // tournament of the first game gets opted set from whether its id
                                // is in that list; with an empty or null list the flags stay as
                                // received.
                                if (gamesResponse.opted != null && gamesResponse.opted.size() > 0) {
                                    if (selectedGame.newUserTournamentList != null) {
                                        for (int j = 0; j < selectedGame.newUserTournamentList.size(); j++) {
                                            Tournament tournament = selectedGame.newUserTournamentList.get(j);
                                            if (gamesResponse.opted.contains(tournament.id)) {
                                                tournament.opted = true;
                                            } else {
                                                tournament.opted = false;
                                            }
                                            selectedGame.newUserTournamentList.set(j, tournament);
                                        }
                                    }

                                    if (selectedGame.cashTournamentList != null) {
                                        for (int j = 0; j < selectedGame.cashTournamentList.size(); j++) {
                                            Tournament tournament = selectedGame.cashTournamentList.get(j);
                                            if (gamesResponse.opted.contains(tournament.id)) {
                                                tournament.opted = true;
                                            } else {
                                                tournament.opted = false;
                                            }
                                            selectedGame.cashTournamentList.set(j, tournament);
                                        }
                                    }
                                    if (selectedGame.coinTournamentList != null) {
                                        for (int j = 0; j < selectedGame.coinTournamentList.size(); j++) {
                                            Tournament tournament = selectedGame.coinTournamentList.get(j);
                                            if (gamesResponse.opted.contains(tournament.id)) {
                                                tournament.opted = true;
                                            } else {
                                                tournament.opted = false;
                                            }
                                            selectedGame.coinTournamentList.set(j, tournament);
                                        }
                                    }
                                }

                                // Same stable sort as in loadTournaments: open cash tournaments
                                // first, full ones after, server order kept within each group.
                                if (selectedGame.cashTournamentList != null) {
                                    Collections.sort(selectedGame.cashTournamentList, new Comparator<Tournament>() {
                                        public int compare(Tournament tournament, Tournament tournament2) {
                                            if (tournament.isTournamentFull() != tournament2.isTournamentFull()) {
                                                return tournament.isTournamentFull() ? 1 : -1;
                                            }
                                            return 0;
                                        }
                                    });
                                }

                                // sort coin tournament to add full tournaments at bottom
                                if (selectedGame.coinTournamentList != null) {
                                    List<Tournament> transaformedList = new ArrayList<>();
                                    for (int j = 0; j < selectedGame.coinTournamentList.size(); j++) {
                                        Tournament tournament = selectedGame.coinTournamentList.get(j);
                                        if (!tournament.isTournamentFull()) {
                                            transaformedList.add(tournament);
                                        } else {
                                            // Same reflective limit as in loadTournaments; the
                                            // count covers only this call, since it was reset at
                                            // its start.
                                            if (fullCoinTournamentCount < ((Class<?>) ReflectionUtil.resolveClass(0, '\u94ff', 3)).getField("\u02bb").getInt(null)) {
                                                transaformedList.add(tournament);
                                                fullCoinTournamentCount = fullCoinTournamentCount + 1;
                                            }
                                        }
                                    }
                                    selectedGame.coinTournamentList = transaformedList;
                                    Collections.sort(selectedGame.coinTournamentList, new Comparator<Tournament>() {
                                        public int compare(Tournament tournament, Tournament tournament2) {
                                            if (tournament.isTournamentFull() != tournament2.isTournamentFull()) {
                                                return tournament.isTournamentFull() ? 1 : -1;
                                            }
                                            return 0;
                                        }
                                    });
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // Returned even after an exception, so onError only receives failures of
                        // the request itself.
                        return gamesResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GamesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked only in the composite disposable; no handle is stored for a
                        // later call to cancel.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(GamesResponse gamesResponse) {
                        setIsLoading(false);
                        noTournaments.set(false);
                        // Failure or an empty game list clears games and rows; only this check
                        // decides it, whatever the map stage did.
                        if (gamesResponse.status == 1 && gamesResponse.gameList != null && gamesResponse.gameList.size() > 0) {
                            // Load image in cache
                            for (GamesResponse.Game game : gamesResponse.gameList) {
                                try {
                                    // Each game's share image is preloaded into Glide's cache with
                                    // the application context; a failing preload is skipped
                                    // without affecting the others.
                                    RequestBuilder imageRequest = Glide.with(GameApp.getInstance().getApplicationContext()).load(game.scoreShareUrl);
                                    imageRequest.preload();
                                } catch (Throwable th) {
                                }
                            }

                            games.clear();
                            // games is filled with the same objects whose URLs the map stage
                            // prefixed.
                            games.addAll(gamesResponse.gameList);
                            // First game, whose lists the map stage sorted and filtered; section
                            // rows come from it while header rows point at viewModel.selectedGame,
                            // the same game unless a preselected id was given.
                            GamesResponse.Game selectedGame = gamesResponse.gameList.get(0);

                            // Wallets are saved and broadcast only when both are present;
                            // otherwise the values read at launch stay in place.
                            if (gamesResponse.cashWallet != null && gamesResponse.tokenWallet != null) {
                                getDataManager().setWallet(gamesResponse.cashWallet);
                                getDataManager().setCachedWallet(gamesResponse.tokenWallet);

                                // Update wallets in dashboard
                                EventBus.getDefault().post(new WalletUpdateEvent(gamesResponse.cashWallet, gamesResponse.tokenWallet));
                            }

                            if (viewModel.selectedGame != null && viewModel.selectedGame.id == selectedGameId) {
                                // A preselected game: loadTournaments builds its rows.
                            } else if (selectedGame != null && selectedGame.cashTournamentList != null && !selectedGame.cashTournamentList.isEmpty() && selectedGame.coinTournamentList != null && !selectedGame.coinTournamentList.isEmpty()) {
                                // Setup Header
                                Tournament tournament = new Tournament();
                                // Appended after any leading row the map stage left, so the header
                                // is row 0 or 1, where loadWinners looks for it.
                                tournament.type = 3;
                                tournament.game = viewModel.selectedGame;
                                tournaments.add(tournament);

                                // Same ordering as in loadTournaments: coinFirst puts the coin
                                // section, with its animation flag, first.
                                if (coinFirst) {
                                    // Add Coin Header
                                    Tournament coinHeader = new Tournament();
                                    coinHeader.type = 4;
                                    coinHeader.entryFeeType = 2;
                                    tournaments.add(coinHeader);

                                    selectedGame.coinTournamentList.get(0).isTypeAnimation = true;
                                    tournaments.addAll(selectedGame.coinTournamentList);

                                    // Add Cash Header
                                    Tournament cashHeader = new Tournament();
                                    cashHeader.type = 4;
                                    cashHeader.entryFeeType = 1;
                                    tournaments.add(cashHeader);

                                    tournaments.addAll(selectedGame.cashTournamentList);
                                } else {
                                    // Add Cash Header
                                    Tournament cashHeader = new Tournament();
                                    cashHeader.type = 4;
                                    cashHeader.entryFeeType = 1;
                                    tournaments.add(cashHeader);

                                    selectedGame.cashTournamentList.get(0).isTypeAnimation = true;
                                    tournaments.addAll(selectedGame.cashTournamentList);

                                    // Add Coin Header
                                    Tournament coinHeader = new Tournament();
                                    coinHeader.type = 4;
                                    coinHeader.entryFeeType = 2;
                                    tournaments.add(coinHeader);

                                    tournaments.addAll(selectedGame.coinTournamentList);
                                }
                            } else if (selectedGame != null && selectedGame.cashTournamentList != null && !selectedGame.cashTournamentList.isEmpty()) {
                                // Setup Header
                                Tournament headerTour = new Tournament();
                                headerTour.type = 3;
                                headerTour.game = viewModel.selectedGame;
                                tournaments.add(headerTour);

                                // Add Cash Header
                                Tournament cashHeader = new Tournament();
                                cashHeader.type = 4;
                                cashHeader.entryFeeType = 1;
                                tournaments.add(cashHeader);

                                selectedGame.cashTournamentList.get(0).isTypeAnimation = true;
                                tournaments.addAll(selectedGame.cashTournamentList);
                            } else if (selectedGame != null && selectedGame.coinTournamentList != null && !selectedGame.coinTournamentList.isEmpty()) {
                                // Setup Header
                                Tournament headerTour = new Tournament();
                                headerTour.type = 3;
                                headerTour.game = viewModel.selectedGame;
                                tournaments.add(headerTour);

                                // Add Coin Header
                                Tournament coinHeader = new Tournament();
                                coinHeader.type = 4;
                                coinHeader.entryFeeType = 2;
                                tournaments.add(coinHeader);

                                selectedGame.coinTournamentList.get(0).isTypeAnimation = true;
                                tournaments.addAll(selectedGame.coinTournamentList);
                            } else if (gamesResponse.status == 1) {
                                // Setup Header
                                Tournament headerTour = new Tournament();
                                headerTour.type = 3;
                                headerTour.game = viewModel.selectedGame;
                                tournaments.add(headerTour);

                                // Header only and the empty-state flag; no winner request is made
                                // here because selectGame already sent one.
                                noTournaments.set(true);
                            } else {
                                setShowError(true);
                            }
                        } else {
                            // Non-1 status or an empty game list: both lists are emptied,
                            // including any leading row the map stage added.
                            games.clear();
                            tournaments.clear();
                            setShowError(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears both lists and turns loading off before showing
                        // the error.
                        games.clear();
                        tournaments.clear();
                        setIsLoading(false);
                        setShowError(true);
                    }
                });


    }

    /**
     * Applies wallet broadcasts, such as the one loadGames posts, on the main thread while this
     * object is registered with EventBus; each wallet is set in its own try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChanged(WalletUpdateEvent eventt) {
        try {
            cashWallet.set(eventt.cashWallet);
        } catch (Exception e) {
        }
        try {
            tokenWallet.set(eventt.tokenWallet);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the stored first-win popup value in the background and passes it to the navigator's
     * showBanner on the main thread; a read error means showBanner is not called.
     */
    public final void showScreenText() {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                try {
                    String win_not_data = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.FIRST_WIN_REWARD_POPUP);
                    // A null or empty stored value is passed on as an empty string, so showBanner
                    // always gets a non-null value.
                    if (!TextUtils.isEmpty(win_not_data)) {
                        emitter.onSuccess(win_not_data);
                    } else {
                        emitter.onSuccess("");
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        getNavigator().showBanner(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Builds a three-line report such as Device model name: Maker M1, then a newline, a space and
     * Device OS version:30, then the same for App version:12, with no space after the last two
     * colons.
     */
    public static String getDeviceInfo() {
        return "Device model name: " + getDeviceModel() +"\n Device OS version:"+Build.VERSION.SDK_INT +"\n App version:" + getAppVersionCode();
    }
    private static String getDeviceModel() {
        String manufacturer = "";
        String model = "";
        String deviceModel = "";
        try {
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            // The case-insensitive prefix check keeps the maker from repeating: manufacturer maker
            // with model Phone gives Maker Phone, while model maker P5 gives Maker P5, not Maker
            // maker P5. Any exception, such as a null field, returns an empty string.
            if (!model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                deviceModel = capitalize(manufacturer) + " " + model;
            } else {
                deviceModel = capitalize(model);
            }
        }
        catch (Throwable th){
        }

        return deviceModel;
    }
    private static String capitalize(String s) {
        String capitalizedString = "";
        try {
            // Null or empty gives an empty string; otherwise only the first character changes,
            // e.g. abc becomes Abc, and a string already starting with an uppercase letter is
            // returned as is.
            if (s == null || s.length() == 0) {
                return "";
            }
            char first = s.charAt(0);
            if (Character.isUpperCase(first)) {
                return s;
            } else {
                return capitalizedString = Character.toUpperCase(first) + s.substring(1);
            }
        }catch (Throwable th){
        }
        return capitalizedString;
    }

    private static int getAppVersionCode() {
        int versionCode = 0;
        try {
            // Reads versionCode of this app's own package; any failure leaves 0.
            versionCode = GameApp.getInstance().getApplicationContext().getPackageManager().getPackageInfo(GameApp.getInstance().getApplicationContext().getPackageName(), 0).versionCode;
        }catch (Throwable th){
        }
        return versionCode;
    }

}
