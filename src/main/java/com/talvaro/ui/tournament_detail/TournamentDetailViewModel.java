/*
 * Backs a tournament detail screen: it loads tournament, game and rank data through the data
 * manager, works out whether the wallet for the entry fee type covers the fee, and on a play tap
 * decides whether to launch, download, register or send the user to an entry or join screen. Game
 * files live in a folder named by the game id under the app's files directory. They are checked
 * against a cached map of a version code and per-file MD5 hashes, and a mismatch deletes the
 * folder and restarts the download. Download progress arrives as main-thread bus events that
 * re-enable the play button. The game and tournament fields set by loadTournamentDetails are read
 * without null checks by the other methods, so that load has to succeed first or their bodies
 * throw into their own catch blocks.
 */
package com.talvaro.ui.tournament_detail;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.requests.RegisterTournamentRequest;
import com.talvaro.data.model.requests.TournamentDetailsRequest;
import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.RegisterTournamentResponse;
import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.TournamentDetailsResponse;
import com.talvaro.data.model.responses.Wallet;
import com.singular.sdk.Singular;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;

import app.ui.AnalyticsLogger;
import app.ui.ApiService;
import app.ui.BaseViewModel;
import app.ui.BitmapDrawableDecoder;
import app.ui.DownloadState;
import app.ui.EmptyMarker;
import app.ui.EventLogger;
import app.ui.GameApp;
import app.ui.GameNotifier;
import app.ui.PrefKeys;
import app.ui.Sample;
import app.ui.AdvertisingIds;
import app.ui.TournamentDetailNavigator;
import app.ui.UserRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.ui.ApiCallback;
import app.ui.ApiResponse;
import app.ui.Checks;
import app.ui.ProxyFactory;
import app.ui.ServiceInvocationHandler;

import org.greenrobot.eventbus.ThreadMode;

/**
 * View model whose results reach the screen through the TournamentDetailNavigator callbacks and
 * the bound observable fields below.
 */
public class TournamentDetailViewModel extends BaseViewModel<TournamentDetailNavigator> {


    /**
     * Cleared and refilled only when a details response has status 1 and a non-empty rank list,
     * and cleared when the details request fails.
     */
    public final ObservableList<TournamentDetailsResponse.RanksDetail> ranks = new ObservableArrayList<>();
    public ObservableField<Tournament> tournament = new ObservableField<>();
    public ObservableField<GamesResponse.Game> game = new ObservableField<>();
    /**
     * When true, onPlayClicked lets a user join directly with as little as 30000 left instead of
     * 120000, and skips the "about to end" block at 10000 or less.
     */
    public boolean canPlay;
    private ObservableLong leftTimeMillis = new ObservableLong();
    /**
     * Receives sample.timeMillis, cast to int, on each PROGRESS download event for this game.
     */
    public ObservableInt downloadProgress = new ObservableInt();
    /**
     * Cleared while a download is running and set back to true when the download completes or
     * fails.
     */
    public ObservableBoolean playButtonEnabled = new ObservableBoolean(true);
    /**
     * Refreshed from getWallet on every details load and used as the balance when entryFeeType is
     * 1.
     */
    public ObservableField<Wallet> cashWallet = new ObservableField<>();
    /**
     * Refreshed from getCachedWallet on every details load and used as the balance for any other
     * fee type.
     */
    public ObservableField<Wallet> coinWallet = new ObservableField<>();
    public ObservableField<String> shareText = new ObservableField<>();
    /**
     * Filled in by the details load with a line about the reward wallet limit or the available
     * balance. It is empty for a free entry.
     */
    public ObservableField<String> balanceMessage = new ObservableField<>("");
    /**
     * hasBalance is worked out during the details load, isJoined becomes true after a successful
     * registration and is passed on to onJoinResult, and isRegistering stops a second registration
     * request while one is still pending.
     */
    private boolean hasBalance, isJoined, isRegistering = false;

    /**
     * Checks run in a fixed order and each block returns early, so a full tournament never reaches
     * the join path and an ended one never reaches the download path. The flag is only consulted
     * in the join branch, where false sends a user with a non-negative rewardWalletLimit to the
     * entry screen instead of registering.
     */
    public final void onPlayClicked(boolean useRewardesWallet) {
        try {


            if (tournament.get().isTournamentFull()) {
                Toast.makeText(GameApp.getInstance(), "This championship is full, try another one.", Toast.LENGTH_LONG).show();
                return;
            }
            // A leftTime of zero or below means the tournament has ended, whether or not the user
            // joined it.
            if (tournament.get().leftTime <= 0) {
                Toast.makeText(GameApp.getInstance(), "This championship has ended, winners will be announced soon.", Toast.LENGTH_LONG).show();
                return;
            }
            // Example: canPlay false and leftTime 8000 gives the "about to end" toast and returns,
            // while canPlay true with the same leftTime falls through to the later checks.
            if (!canPlay && tournament.get().leftTime <= 10000) {
                Toast.makeText(GameApp.getInstance(), "You can't play now, this championship is about to end", Toast.LENGTH_LONG).show();
                return;
            }
            // A user who has already opted in, with a non-negative leftTimeStart, only gets the
            // joined message with the formatted start time and nothing is launched.
            if (tournament.get().leftTimeStart >= 0 && tournament.get().opted) {
                String joinedMessage = GameApp.getInstance().
                        getApplicationContext().
                        getString(R.string.you_have_successfully_joined, AdvertisingIds.formatDateTime(tournament.get().startTime));
                try {
                    Toast.makeText(GameApp.getInstance(), joinedMessage, Toast.LENGTH_LONG).show();
                } catch (Throwable e) {

                }
                try {
                    Toast.makeText(GameApp.getInstance(), joinedMessage, Toast.LENGTH_LONG).show();
                } catch (Throwable e) {

                }
                return;
            }
            // If the game folder exists, the game is launched only when an index-prefixed file is
            // found; a folder with no index file neither launches nor downloads. A missing folder
            // disables the button and starts a download, and onDownloadEvent re-enables the button
            // later. The replay events are logged in all three cases.
            if (tournament.get().canPlayTournament()) {
                // Example: game id 42 resolves to the files directory plus "/42", the same folder
                // that checkGameFiles verifies and deletes.
                File yourFolder = new File(GameApp.getInstance().getFilesDir().getAbsolutePath() + "/" + game.get().id);
                if (yourFolder.exists()) {
                    File indexFile = AdvertisingIds.findFileByPrefix(yourFolder, "index");
                    if (indexFile != null && indexFile.exists()) {
                        getNavigator().launchGame();
                    }
                } else {
                    playButtonEnabled.set(false);
                    GameApp.getInstance().startDownload(game.get().id, game.get().url, game.get().name);
                }
                // entryFeeType 1 names the events as cash and any other value as coin, which
                // matches the wallet choice in loadTournamentDetails.
                if (tournament.get().entryFeeType == 1) {
                    String eventName = game.get().name + "_Re-Play_cash";
                    try {
                        // A failing attribution call is ignored so that the analytics log on the
                        // next line still runs.
                        Singular.event(eventName);
                    } catch (Throwable e) {
                    }
                    AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Re-Play_cash");
                } else {
                    String eventName = game.get().name + "_Re-Play_coin";
                    try {
                        Singular.event(eventName);
                    } catch (Throwable e) {
                    }

                    AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Re-Play_coin");
                }
            } else if (!tournament.get().opted && !tournament.get().isTournamentFull() && hasBalance) {
                // A user who is not opted in, where the tournament is not full and the balance
                // covers the fee, registers straight away when canPlay is true and leftTime is at
                // least 30000.
                if (canPlay && tournament.get().leftTime >= 30000) {
                    getNavigator().showJoinEnabled();
                    registerForTournament();
                    if (tournament.get().entryFeeType == 1) {
                        String eventName = game.get().name + "_Play_cash";
                        try {
                            Singular.event(eventName);
                        } catch (Throwable e) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Play_cash");
                    } else {
                        String eventName = game.get().name + "_Play_coin";
                        try {
                            Singular.event(eventName);
                        } catch (Throwable e) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Play_coin");
                    }
                } else if (tournament.get().leftTime >= 120000) {
                    // Reached when canPlay is false or leftTime is under 30000, so it needs
                    // leftTime of at least 120000. Example: canPlay false with leftTime 60000
                    // skips this branch and shows the toast below.
                    if (tournament.get().rewardWalletLimit >= 0 && !useRewardesWallet) {
                        getNavigator().openEntryScreen();
                    } else {
                        getNavigator().showJoinEnabled();
                        registerForTournament();
                    }
                    if (tournament.get().entryFeeType == 1) {
                        String eventName = game.get().name + "_Play_cash";
                        try {
                            Singular.event(eventName);
                        } catch (Throwable e) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Play_cash");
                    } else {
                        String eventName = game.get().name + "_Play_coin";
                        try {
                            Singular.event(eventName);
                        } catch (Throwable e) {
                        }
                        AnalyticsLogger.logSimpleEvent("GameE_" + game.get().name + "_Play_coin");
                    }
                } else {
                    // Covers canPlay true with leftTime under 30000, and canPlay false with
                    // leftTime under 120000.
                    Toast.makeText(GameApp.getInstance(), "You can't play now, this championship is about to end", Toast.LENGTH_LONG).show();
                }
            } else if (!tournament.get().opted && !hasBalance) {

                // Without enough balance, a non-negative rewardWalletLimit opens the entry screen
                // and a negative one opens the join screen. A user who has opted in but cannot
                // play yet falls through every branch with no feedback.
                if (tournament.get().rewardWalletLimit >= 0)
                    getNavigator().openEntryScreen();
                else getNavigator().openJoinScreen();
            }
        } catch (Throwable r) {

        }

    }


    /**
     * The map step runs on the io scheduler and returns true when the local files must be
     * downloaded again, deleting the folder first in most of those cases. The main-thread
     * subscriber then either downloads or reports the join state. A stream error also deletes the
     * folder and downloads.
     */
    public final void checkGameFiles() {
        try {

            // The cached hash map is keyed by the game id turned into a string, e.g. id 42 becomes
            // "42".
            getCompositeDisposable().add(getDataManager().getCachedData("" + game.get().id)
                    .map(new Function<HashMap<String, String>, Boolean>() {
                        // Returns true when the local game files are outdated or corrupt and must be downloaded again.
                        @Override
                        public Boolean apply(HashMap<String, String> hashMap) throws Exception {
                            try {
                                File folderFile;
                                try {

                                    folderFile = new File(GameApp.getInstance().getFilesDir(), game.get().id + "");

                                    // An empty map, meaning nothing cached for this game, or a
                                    // missing folder asks for a download without deleting
                                    // anything.
                                    if (hashMap.isEmpty() || !folderFile.exists())
                                        return true;

                                    // The lines of the ver-prefixed file are joined with no
                                    // separator and compared, ignoring case, with the cached vcode
                                    // value.
                                    if (hashMap.containsKey("vcode")) {
                                        try {
                                            File file;
                                            file = AdvertisingIds.findFileByPrefix(folderFile, "ver");
                                            StringBuilder fileLines = new StringBuilder();

                                            if (file != null && file.exists()) {
                                                try {

                                                    // A read failure leaves fileLines holding whatever
                                                    // was read so far, which then usually fails the
                                                    // comparison below.
                                                    BufferedReader br = new BufferedReader(new FileReader(file));
                                                    String line;

                                                    while ((line = br.readLine()) != null) {
                                                        fileLines.append(line);
                                                    }
                                                    br.close();
                                                } catch (Throwable e) {

                                                }
                                                // A version mismatch deletes the whole game folder
                                                // so that the download starts from empty.
                                                if (!fileLines.toString().equalsIgnoreCase(hashMap.get("vcode"))) {

                                                    String vcode = hashMap.get("vcode");

                                                    int id = game.get().id;

                                                    try {
                                                        // Delete game file.
                                                        AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(id)));
                                                    } catch (Throwable e) {

                                                    }
                                                    return true;
                                                }
                                            } else {
                                                // A cached vcode with no version file on disk counts
                                                // as outdated and also deletes the folder.
                                                int gid = game.get().id;
                                                try {
                                                    // Delete game file.
                                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(gid)));
                                                } catch (Throwable e) {

                                                }
                                                return true;

                                            }
                                        } catch (Throwable e) {

                                        }
                                    }


                                    // Every other key is a file-name prefix inside the game
                                    // folder, and its value is the expected MD5 hex of that file.
                                    Iterator iterator = hashMap.keySet().iterator();

                                    while (iterator.hasNext()) {

                                        String key = (String) iterator.next();
                                        try {
                                            // The vcode entry was already handled above and is not
                                            // a file hash.
                                            if (key.equalsIgnoreCase("vcode")) {
                                                continue;
                                            }
                                            File file = AdvertisingIds.findFileByPrefix(folderFile, key);


                                            // The comparison ignores case, so upper- and
                                            // lower-case hex digits both match. Example: a key
                                            // "index" whose stored hash differs from md5Hex of the
                                            // file found by that prefix logs
                                            // GameP_CheckSumMismatch and deletes the folder.
                                            if (!hashMap.get(key).equalsIgnoreCase(AdvertisingIds.md5Hex(file))) {
                                                EventLogger.logGameNameEvent("GameP_CheckSumMismatch", game.get().name);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("GameName", game.get().name);
                                                AnalyticsLogger.logEvent("GameP_CheckSumMismatch", bundle, true);
                                                int id = game.get().id;

                                                try {
                                                    // Delete game file.
                                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(id)));
                                                } catch (Throwable e) {

                                                }

                                                return true;
                                            }
                                        } catch (Throwable e1) {
                                            // Any failure for one key, such as no file matching
                                            // the prefix or a missing value, is treated as corrupt
                                            // and triggers the same delete and download.
                                            int id = game.get().id;

                                            try {
                                                // Delete game file.
                                                AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(id)));
                                            } catch (Throwable e) {

                                            }

                                            return true;
                                        }
                                    }
                                } catch (Throwable e2) {
                                    // A failure outside the per-key loop also asks for a download,
                                    // but it leaves the folder in place.
                                    return true;
                                }


                            } catch (Throwable e) {
                            }

                            // False is reached when the version check passes or is skipped and
                            // every hashed file matches.
                            return false;
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean delete) throws Exception {
                            try {
                                // True restarts the download with the button disabled. False means
                                // the files are good, and the navigator gets the current join
                                // state.
                                if (delete) {

                                    playButtonEnabled.set(false);
                                    GameApp.getInstance().startDownload(game.get().id, game.get().url, game.get().name);

                                } else {
                                    getNavigator().onJoinResult(isJoined);
                                }
                            } catch (Throwable r) {

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            try {

                                // The error path deletes the folder and downloads unconditionally,
                                // since the state of the files is unknown.
                                playButtonEnabled.set(false);
                                int id = game.get().id;

                                try {
                                    // Delete game file.
                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(id)));
                                } catch (Throwable e) {

                                }

                                GameApp.getInstance().startDownload(game.get().id, game.get().url, game.get().name);

                            } catch (Throwable r) {

                            }
                        }
                    }));
        } catch (Throwable e) {

        }
    }

    /**
     * Reloads using the ids of the currently bound game and tournament. If either is still unset,
     * it does nothing because the exception is caught.
     */
    public final void refreshDetails() {
        try {

            loadTournamentDetails(game.get().id, tournament.get().id);
        } catch (Throwable e) {

        }
    }

    /**
     * Sends a registration request with reqType 2 and the tournament's entry fee type as the
     * currency. isRegistering is set before the request is subscribed and cleared in both the
     * success and error consumers, so repeated taps while the request is pending send nothing.
     */
    private void registerForTournament() {
        try {

            if (!isRegistering) {
                RegisterTournamentRequest request = new RegisterTournamentRequest();
                request.reqType = 2;
                request.tournamentId = tournament.get().id;
                request.currencyType = tournament.get().entryFeeType;
                isRegistering = true;
                getCompositeDisposable().add(getDataManager().registerTournament(request).map(new Function<RegisterTournamentResponse, RegisterTournamentResponse>() {
                    @Override
                    public RegisterTournamentResponse apply(RegisterTournamentResponse registerTournamentResponse) throws Exception {
                        UserRepository dataManager = getDataManager();
                        // The first-register flag is stored as a string, and Boolean.valueOf is
                        // true only for "true" in any case. The success callback stores "false",
                        // so the extra ping goes out once per user unless it fails, in which case
                        // it is retried on the next registration.
                        if (Boolean.valueOf(dataManager.prefs.database.getDbKeyValueDao().getValue(PrefKeys.firstRegister))) {

                            // Lazily create the API service proxy.
                            if (BitmapDrawableDecoder.gameApiService == null) {
                                // The service proxy is kept in a static field and built only the
                                // first time it is needed, then reused by later registrations.
                                ProxyFactory client = BitmapDrawableDecoder.createApiRetrofitWithHeaders();
                                Checks.validateServiceInterface(ApiService.class);
                                BitmapDrawableDecoder.gameApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                                        new Class[]{ApiService.class}, new ServiceInvocationHandler(client, ApiService.class));
                            }
                            // The ping is fire-and-forget inside the map step. Its result never
                            // changes the registration response that is passed downstream.
                            BitmapDrawableDecoder.gameApiService.fetchBaseResponse("https://r.playhub.example/first_game/" + getDataManager().getUserId()).subscribe(new ApiCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(ApiResponse<BaseResponse> response) {

                                    getDataManager().saveSetting(PrefKeys.firstRegister, "false");

                                }

                                @Override
                                public void onError(Throwable t) {

                                }
                            });
                        }
                        return registerTournamentResponse;
                    }
                })
                        .observeOn(getSchedulerProvider().mainThread())
                        .subscribeOn(getSchedulerProvider().io())
                        .subscribe(new Consumer<RegisterTournamentResponse>() {
                            @Override
                            public void accept(RegisterTournamentResponse registerTournamentResponse) throws Exception {
                                try {

                                    if (registerTournamentResponse != null) {
                                        // The branch order matters. Any status-1 response with
                                        // both a description and an error code other than 411 is
                                        // shown as a toast and ends here, so the 405 branch below
                                        // is only reached when errorDesc is empty.
                                        if (registerTournamentResponse.status == 1
                                                && !TextUtils.isEmpty(registerTournamentResponse.errorDesc)
                                                && !TextUtils.isEmpty(registerTournamentResponse.errorCode)
                                                && !registerTournamentResponse.errorCode.equals("411")) {
                                            String message = registerTournamentResponse.errorDesc;
                                            try {

                                                Toast.makeText(GameApp.getInstance(), message, Toast.LENGTH_LONG).show();
                                            } catch (Throwable e) {

                                            }
                                            getNavigator().showJoinDisabled();
                                        } else if (registerTournamentResponse.status == 1
                                                && !TextUtils.isEmpty(registerTournamentResponse.errorCode)
                                                && registerTournamentResponse.errorCode.equals("405")) {
                                            // Copies users into activeUsers and sets the field
                                            // again so that bound views refresh with the new
                                            // counts.
                                            Tournament temp = tournament.get();
                                            temp.activeUsers = temp.users;
                                            tournament.set(temp);
                                        } else if (registerTournamentResponse.status == 1
                                                && !TextUtils.isEmpty(registerTournamentResponse.errorCode)
                                                && registerTournamentResponse.errorCode.equals("411")) {
                                            // 411: the day's limit for the tournament's fee
                                            // type is reached; the limit card tells so.
                                            getNavigator().openPrizeList(tournament.get().entryFeeType);
                                            // Code 411 opens the prize list for the tournament's
                                            // fee type and disables joining.
                                            getNavigator().showJoinDisabled();
                                        } else {
                                            // Status 1 with no error code is a successful join:
                                            // the tournament is marked as opted, the play button
                                            // is shown, isJoined is set, and an EmptyMarker is
                                            // posted on the default bus for other subscribers.
                                            if (registerTournamentResponse.status == 1) {

                                                Tournament temp = tournament.get();
                                                temp.opted = true;
                                                tournament.set(temp);
                                                getNavigator().showPlayButton();
                                                isJoined = true;

                                                EventBus.getDefault().post(new EmptyMarker());
                                            } else if (registerTournamentResponse.status == 0) {
                                                // Status 0 shows a generic error and disables
                                                // joining. Any other status leaves the screen
                                                // unchanged.
                                                try {

                                                    Toast.makeText(GameApp.getInstance(), "Something went Wrong", Toast.LENGTH_LONG).show();
                                                } catch (Throwable e) {

                                                }
                                                getNavigator().showJoinDisabled();
                                            }
                                        }
                                    } else {
                                        try {

                                            Toast.makeText(GameApp.getInstance(), "Something went Wrong", Toast.LENGTH_LONG).show();
                                        } catch (Throwable e) {

                                        }
                                        getNavigator().showJoinDisabled();
                                    }
                                } catch (Throwable r) {

                                }
                                // Cleared after handling even when a branch threw, because the
                                // surrounding catch lets execution reach this line.
                                isRegistering = false;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Cleared first so that a failing navigator call cannot leave
                                // registration locked.
                                isRegistering = false;
                                try {
                                    getNavigator().showJoinDisabled();
                                } catch (Throwable r) {
                                }
                            }
                        }));
            }
        } catch (Throwable l) {

        }
    }

    /**
     * The map step runs on the io thread and works out the wallets, hasBalance, the share text and
     * the balance message before the main-thread subscriber publishes game, tournament and ranks.
     * A tournament whose leftTime is negative goes straight to the dashboard from the map step and
     * skips that derivation.
     */
    public final void loadTournamentDetails(int gameId, int tournamentId) {
        setIsLoading(true);
        setShowError(false);

        TournamentDetailsRequest request = new TournamentDetailsRequest();
        request.gid = gameId;
        request.tid = tournamentId;

        getCompositeDisposable().add(getDataManager().getTournamentDetails(request)
                .map(new Function<TournamentDetailsResponse, TournamentDetailsResponse>() {
                    @Override
                    public TournamentDetailsResponse apply(TournamentDetailsResponse response) throws Exception {
                        try {

                            if (response != null && response.tourData != null) {
                                if (response.tourData.leftTime < 0) {
                                    getNavigator().navigateToDashboard();
                                } else {

                                    int entryFeeType = response.tourData.entryFeeType;
                                    cashWallet.set(getDataManager().getWallet());
                                    coinWallet.set(getDataManager().getCachedWallet());
                                    int balance;
                                    // The fee type picks the wallet whose balance is compared
                                    // against the fee: 1 means cash, anything else means coins.
                                    if (entryFeeType == 1) {
                                        balance = cashWallet.get().balance;
                                    } else
                                        balance = coinWallet.get().balance;


                                    // The fee text is stripped of currency symbols before it is
                                    // parsed. Example: entry fee "₹ 10" becomes "10", and a
                                    // balance of 25 sets hasBalance to true. Text that is not
                                    // numeric makes Integer.valueOf throw, which skips the rest of
                                    // this block and leaves hasBalance at its previous value.
                                    String fees = response.tourData.entryFee.replaceAll("$$", "").replaceAll("₹", "").trim();
                                    hasBalance = balance >= Integer.valueOf(fees);
                                    // Appends the stored referral link to the share text, which is
                                    // published as shareText after a successful load.
                                    response.gameData.game_share_text = response.gameData.game_share_text
                                            + getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink);

                                    // Priority order: a limit of 0 disables the reward wallet, a
                                    // positive limit shows its cap, then a free fee clears the
                                    // message, and otherwise the cash or coin balance is shown.
                                    // Example: a limit of 50 shows "Use upto ₹50 from Reward
                                    // Wallet".
                                    if (response.tourData.rewardWalletLimit == 0) {
                                        balanceMessage.set("Reward Wallet cash can not be used");
                                    } else if (response.tourData.rewardWalletLimit > 0) {
                                        balanceMessage.set("Use upto ₹" + response.tourData.rewardWalletLimit + " from Reward Wallet");
                                    } else if (TextUtils.isEmpty(fees) || fees.equalsIgnoreCase("0")) {
                                        balanceMessage.set("");
                                    } else if (entryFeeType == 1) {
                                        balanceMessage.set("You have ₹" + balance + " to play");
                                    } else {
                                        balanceMessage.set("You have " + balance + " coins to play");
                                    }
                                }
                            }
                        } catch (Throwable r) {

                        }
                        // The response is returned even if the derivation above failed, so the
                        // subscriber still runs.
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TournamentDetailsResponse>() {
                    @Override
                    public void accept(TournamentDetailsResponse response) throws Exception {

                        setIsLoading(false);
                        try {

                            if (response != null) {
                                // A status-1 response with an empty or null rank list changes no
                                // state and shows no error. The image prefix is joined onto the
                                // fresh response's image before it is bound.
                                if (response.status == 1 && response.ranksDetails != null && !response.ranksDetails.isEmpty()) {
                                    response.gameData.image = response.gameData.game_image_prefix + response.gameData.image;
                                    ranks.clear();
                                    game.set(response.gameData);
                                    tournament.set(response.tourData);
                                    ranks.addAll(response.ranksDetails);
                                    getNavigator().showTournament(response.gameData, response.tourData);
                                    setShowError(false);
                                    shareText.set(response.gameData.game_share_text);
                                } else if (!TextUtils.isEmpty(response.errorCode) && response.errorCode.equalsIgnoreCase("404")) {
                                    // Error code 404, compared ignoring case, shows the server's
                                    // description and leaves for the dashboard.
                                    String message = response.errorDesc;
                                    try {

                                        Toast.makeText(GameApp.getInstance(), message, Toast.LENGTH_LONG).show();
                                    } catch (Throwable e) {

                                    }
                                    getNavigator().navigateToDashboard();
                                }
                            } else {
                                // A null response shows the error state, while other non-success
                                // responses are ignored silently.
                                setShowError(true);
                            }

                        } catch (Throwable r) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failed request clears any ranks from an earlier load along with the
                        // loading flag.
                        ranks.clear();
                        setIsLoading(false);
                        setShowError(true);
                    }
                }));
    }

    /**
     * Asks only for the timing fields and writes them into the current tournament in place. The
     * game and tournament must already be loaded.
     */
    public final void loadTimeLeft(int id) {
        setIsLoading(true);
        setShowError(false);

        TournamentDetailsRequest request = new TournamentDetailsRequest();
        request.reqName = "TIME_LEFT";
        request.tid = id;

        getCompositeDisposable().add(getDataManager().getTimeLeft(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TimeLeftResponse>() {
                    @Override
                    public void accept(TimeLeftResponse response) throws Exception {

                        setIsLoading(false);
                        try {

                            // On success both timers are replaced, the navigator redraws, and a
                            // leftTime of zero or less also leaves for the dashboard.
                            if (response.status == 1 && response.data != null) {
                                Tournament updated = tournament.get();
                                updated.leftTimeStart = response.data.leftTimeStart;
                                updated.leftTime = response.data.leftTime;
                                tournament.set(updated);
                                getNavigator().showTournament(game.get(), tournament.get());
                                if (response.data.leftTime <= 0)
                                    getNavigator().navigateToDashboard();
                            } else {
                                if (!TextUtils.isEmpty(response.errorDesc)) {
                                    String message = response.errorDesc;
                                    try {

                                        Toast.makeText(GameApp.getInstance(), message, Toast.LENGTH_LONG).show();
                                    } catch (Throwable e) {

                                    }
                                }
                                // Any non-success response zeroes both timers before leaving, so a
                                // later onPlayClicked treats the tournament as ended.
                                Tournament updated = tournament.get();
                                updated.leftTimeStart = 0;
                                updated.leftTime = 0;
                                tournament.set(updated);
                                getNavigator().navigateToDashboard();
                            }
                        } catch (Throwable r) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A request failure keeps the current timers and only shows the error
                        // state.
                        setIsLoading(false);
                        setShowError(true);
                    }
                }));
    }

    /**
     * Runs on the main thread for bus download events. It only acts when sample.index equals the
     * bound game's id, with sample.count holding the download state and sample.timeMillis the
     * progress value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(Sample sample) {
        try {

            if (sample != null) {
                if (sample.index == game.get().id) {
                    // On completion the play button is re-enabled, the navigator gets the join
                    // state, and a notification for this game and tournament is shown.
                    if (sample.count == DownloadState.COMPLETED) {
                        playButtonEnabled.set(true);
                        getNavigator().onJoinResult(isJoined);
                        GameNotifier.showGameNotification(game.get(), tournament.get().id);

                        Bundle bundle = new Bundle();
                        bundle.putString("GameName", game.get().name);
                        AnalyticsLogger.logEvent("GameP_DownloadCompleted", bundle, true);
                    } else if (sample.count == DownloadState.PROGRESS) {
                        // The progress value is narrowed to int for the bound progress field.
                        downloadProgress.set((int) sample.timeMillis);
                    } else {
                        // Any state other than COMPLETED or PROGRESS counts as a failure: the
                        // button is re-enabled and the navigator is told the user is not joined,
                        // whatever isJoined holds.
                        try {

                            Toast.makeText(GameApp.getInstance(), "Failed to download game, please try again", Toast.LENGTH_LONG).show();
                        } catch (Throwable e) {

                        }
                        playButtonEnabled.set(true);
                        getNavigator().onJoinResult(false);
                    }
                }
            }
        } catch (Throwable r) {

        }
    }

}
