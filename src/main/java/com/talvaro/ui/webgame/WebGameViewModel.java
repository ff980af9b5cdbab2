/*
 * Prepares and opens a downloaded web game and reports scores for it. loadGame turns loading on
 * and checks the cached version and checksums for game on the io scheduler; on the main thread it
 * then either opens the game's index file or starts a download. While loading stays on,
 * onGameStatusEvent receives EventBus events for this game, updates progress, and opens the index
 * file once the download completes. sendScore builds a score request off the main thread, posts
 * it, and resends it at most once. game must be assigned before loadGame runs or events arrive,
 * and retryCount is shared by every sendScore call on one instance.
 */
package com.talvaro.ui.webgame;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.talvaro.data.model.requests.GamingApiRequest;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;

import app.ui.AdvertisingIds;
import app.ui.AnalyticsLogger;
import app.ui.GameApp;
import app.ui.BaseViewModel;
import app.ui.DownloadState;
import app.ui.EventLogger;
import app.ui.GameNavigator;
import app.ui.GameNotifier;
import app.ui.PrefKeys;
import app.ui.Sample;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class WebGameViewModel extends BaseViewModel<GameNavigator> {

    /**
     * Must be set before loadGame or any event; a null game makes those paths throw, and the
     * throwable is swallowed by their catch blocks.
     */
    public GamesResponse.Game game;
    /**
     * Written from PROGRESS events with the event's timeMillis value cast to int.
     */
    public ObservableInt progress = new ObservableInt();
    public final ObservableBoolean errorVisible = new ObservableBoolean(false);
    /**
     * Goes from 0 to 1 on the first resend and nothing in this class resets it, so only the first
     * failing sendScore on an instance is ever retried.
     */
    public int retryCount = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatusEvent(Sample event) {
        try {
            // Events for other games, and every event that arrives when loading is off, are
            // ignored, which is why loadGame and the download branches turn loading on first.
            if (event != null && event.index == game.id && getIsLoading().get()) {
                if (event.count == DownloadState.COMPLETED) {
                    // Looks in filesDir/<game.id> for the file matched by findFileByPrefix with
                    // the prefix "index", the same lookup that loadGame uses.
                    File file_index = AdvertisingIds.findFileByPrefix(new File(GameApp.getInstance().getFilesDir().getAbsolutePath()
                            + "/" + game.id), "index");
                    if (file_index != null && file_index.exists()) {
                        setIsLoading(false);
                        getNavigator().openGame(file_index.getAbsolutePath());
                        GameNotifier.showGameNotification(game, 0);
                    } else {
                        getNavigator().onLoadFailed();
                    }
                } else if (event.count == DownloadState.PROGRESS) {
                    progress.set((int) event.timeMillis);
                } else {
                    // Any state other than COMPLETED or PROGRESS counts as a failed load.
                    getNavigator().onLoadFailed();
                }
            }
        } catch (Throwable th) {
        }
    }

    public final void sendScore(final String score, final long timeSpent, final int gameId, final int tournamentId, final int entryType, final int scrType) {
        // Building the request inside Single.create makes the MOBILE_NO database read and the user
        // id lookup run on the io scheduler chosen by subscribeOn below, not on the caller's
        // thread.
        getCompositeDisposable().add(Single.create(new SingleOnSubscribe<GamingApiRequest>() {
            @Override
            public void subscribe(SingleEmitter<GamingApiRequest> emitter) throws Exception {
                GamingApiRequest scoreRankRequest = new GamingApiRequest();
                scoreRankRequest.reqName = "SEND_SCORE";
                scoreRankRequest.mob = getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.MOBILE_NO);
                scoreRankRequest.gameId = gameId;
                scoreRankRequest.tournamentId = tournamentId;
                scoreRankRequest.score = score;
                scoreRankRequest.userId = getDataManager().getUserId();
                scoreRankRequest.entryType = entryType;
                scoreRankRequest.scrType = scrType;
                scoreRankRequest.timeSpent = timeSpent;
                emitter.onSuccess(scoreRankRequest);
            }
        }).flatMap(new Function<GamingApiRequest, SingleSource<ScoreRankResponse>>() {
            @Override
            public SingleSource<ScoreRankResponse> apply(GamingApiRequest scoreRankRequest) throws Exception {
                return getDataManager().getScoreRank(scoreRankRequest);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScoreRankResponse>() {
                    @Override
                    public void accept(ScoreRankResponse rankResponse) throws Exception {
                        try {
                            // Status 0 is a rejection and status 1 a saved score. A null response
                            // or any other status goes to the resend branch.
                            if (rankResponse != null && rankResponse.status == 0) {
                                getNavigator().onScoreRejected();
                            } else if (rankResponse == null || rankResponse.status != 1) {
                                // Retry only once
                                if (retryCount == 0) {
                                    // retryCount is set before the recursive call, so if the
                                    // resend also fails it finds 1 and stops.
                                    retryCount = 1;
                                    sendScore(score, timeSpent, gameId, tournamentId, entryType, scrType);
                                }
                            }
                        } catch (Throwable tw) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        try {
                            // A network or server error follows the same single-resend rule as an
                            // unexpected status.
                            if (retryCount == 0) {
                                retryCount = 1;
                                sendScore(score, timeSpent, gameId, tournamentId, entryType, scrType);
                            }
                        } catch (Throwable tw) {
                        }
                    }
                }));
    }

    public final void loadGame() {
        try {
            // The error view is hidden and loading set while the cache is checked. Both success
            // and error handling then hide the error view.
            setIsLoading(true);
            setShowError(false);
            // The cache entry is looked up by the game id as a string, for example "42" for id 42.
            getCompositeDisposable().add(getDataManager().getCachedData(game.id + "").map(new Function<HashMap<String, String>, Boolean>() {
                @Override
                public Boolean apply(HashMap<String, String> hashMap) throws Exception {
                    return isCacheValid(hashMap);
                }

                // Returns true when the game files have to be downloaded again
                private Boolean isCacheValid(HashMap<String, String> cachedData) throws Exception {
                    File dir1;
                    try {
                        // If the directory object cannot be built, false is returned, which leads
                        // to the no-download branch.
                        dir1 = new File(GameApp.getInstance().getFilesDir(), game.id + "");
                    } catch (Throwable th) {
                        return false;
                    }
                    int item;
                    try {
                        // An empty cache map, or a missing game directory, means there is nothing
                        // to verify, so a download is requested.
                        if (cachedData.isEmpty()) {
                            return true;
                        }
                        if (!dir1.exists()) {
                            return true;
                        }
                        // When a "vcode" entry exists, the directory must contain a file found by
                        // the prefix "ver" whose contents match it; if the file is missing or the
                        // contents differ, the directory is deleted and a download is requested.
                        if (cachedData.containsKey("vcode")) {
                            File cachedVersion = AdvertisingIds.findFileByPrefix(dir1, "ver");
                            if (cachedVersion != null && cachedVersion.exists()) {
                                StringBuilder chekcBuilder = new StringBuilder();
                                try {
                                    BufferedReader br = new BufferedReader(new FileReader(cachedVersion));
                                    // The lines are joined with no separator, so a file holding
                                    // "1" and "2" on two lines compares as "12". A read error
                                    // leaves whatever was read so far, which then usually fails
                                    // the comparison.
                                    while (true) {
                                        String line = br.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        chekcBuilder.append(line);
                                    }
                                    br.close();
                                } catch (Throwable th2) {
                                }
                                String pool = chekcBuilder.toString();
                                if (!pool.equalsIgnoreCase(cachedData.get("vcode"))) {
                                    cachedData.get("vcode");
                                    item = game.id;
                                    try {
                                        AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(item)));
                                    } catch (Throwable th5) {
                                    }
                                    return Boolean.TRUE;
                                }
                            } else {
                                item = game.id;
                                try {
                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(item)));
                                } catch (Throwable th5) {
                                }
                                return Boolean.TRUE;
                            }
                        }
                    } catch (Throwable th4) {
                    }
                    Iterator<String> it;
                    try {
                        it = cachedData.keySet().iterator();
                    } catch (Throwable th) {
                        return true;
                    }
                    while (true) {
                        String key;
                        try {
                            if (!it.hasNext()) {
                                break;
                            }
                            key = it.next();
                        } catch (Throwable th) {
                            break;
                        }
                        int deleteOff;
                        try {
                            // Apart from "vcode", each key is a file-name prefix inside the game
                            // directory, and its value is compared case-insensitively with that
                            // file's md5Hex digest.
                            if (key.equalsIgnoreCase("vcode")) {
                                continue;
                            }
                            File cachedFile = AdvertisingIds.findFileByPrefix(dir1, key);
                            // Example: with {vcode:"7", index:"ab12"} and a ver file holding "7",
                            // the check returns false only if the index file's digest equals
                            // "ab12", ignoring case; otherwise it logs the mismatch, deletes the
                            // directory and returns true.
                            if (cachedData.get(key).equalsIgnoreCase(AdvertisingIds.md5Hex(cachedFile))) {
                                continue;
                            }
                            EventLogger.logGameNameEvent("GameP_CheckSumMismatch", game.name);
                            Bundle bdl = new Bundle();
                            bdl.putString("GameName", game.name);
                            AnalyticsLogger.logEvent("GameP_CheckSumMismatch", bdl, true);
                            deleteOff = game.id;
                        } catch (Throwable th3) {
                            // A throwable while checking a key, such as a null value in the map,
                            // is handled like a mismatch: the directory is deleted and a download
                            // is requested.
                            deleteOff = game.id;
                        }
                        try {
                            AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(deleteOff)));
                        } catch (Throwable th5) {
                        }
                        return Boolean.TRUE;
                    }
                    // Only reached when every key passed its check, or when iteration failed.
                    return Boolean.FALSE;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean needUpdate) throws Exception {
                            try {
                                if (needUpdate) {
                                    setShowError(false);
                                    // Loading stays on during the download so that
                                    // onGameStatusEvent handles its progress and completion
                                    // events.
                                    setIsLoading(true);
                                    GameApp.getInstance().startDownload(game.id, game.url, game.name);
                                } else {
                                    setShowError(false);
                                    setIsLoading(false);
                                    // Even when the cache passed its check, the index file must
                                    // exist. If it does not, loading is turned back on and the
                                    // game is downloaded.
                                    File file_index = AdvertisingIds.findFileByPrefix(new File(GameApp.getInstance().getFilesDir().getAbsolutePath()
                                            + "/" + game.id), "index");
                                    if (file_index != null && file_index.exists()) {
                                        getNavigator().openGame(file_index.getAbsolutePath());
                                    } else {
                                        // Download
                                        setShowError(false);
                                        setIsLoading(true);
                                        GameApp.getInstance().startDownload(game.id, game.url, game.name);
                                    }
                                }
                            } catch (Throwable th) {
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            try {
                                // If the cache lookup or the check fails outright, the game's
                                // directory is cleared and a fresh download is started, the same
                                // as an invalid cache.
                                int deleteOff = game.id;
                                try {
                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(deleteOff)));
                                } catch (Throwable th5) {
                                }
                                setShowError(false);
                                setIsLoading(true);
                                GameApp.getInstance().startDownload(game.id, game.url, game.name);
                            } catch (Throwable th) {
                            }
                        }
                    }));
        } catch (Throwable th) {
        }
    }

}
