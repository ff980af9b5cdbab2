/*
 * View model behind the dashboard: it loads screen text, refreshes wallets, applies profile edits
 * from events and downloads games one at a time. Loading screen content fills six observable texts
 * and then asks the navigator to execute; a loading flag stops a second load from starting while
 * one is pending. Profile edits and download completions arrive as EventBus events handled on the
 * main thread. downloadNextGame walks the games list through gameIndex until it starts a download
 * or finds nothing to do.
 */
package com.talvaro.ui.dashboard;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import app.ui.BaseViewModel;
import app.ui.DownloadState;
import app.ui.GameApp;
import app.ui.PrefKeys;
import app.ui.ResultCodeMessage;
import app.ui.Sample;
import app.ui.AdvertisingIds;
import app.ui.Task;
import app.ui.UserRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashBoardViewModel extends BaseViewModel<Task> {

    private ObservableField<Integer> tempStatus = new ObservableField<>();
    /**
     * Set from scratch-card responses by DashBoardViewModel$8.
     */
    public ObservableField<Integer> status = new ObservableField<>();
    /**
     * The six screen texts are filled in order from the first six screen-content entries; missing
     * entries leave the earlier value in place.
     */
    public ObservableField<String> screenText1 = new ObservableField<>();
    public ObservableField<String> screenText2 = new ObservableField<>();
    public ObservableField<String> screenText3 = new ObservableField<>();
    public ObservableField<String> screenText4 = new ObservableField<>();
    public ObservableField<String> screenText5 = new ObservableField<>();
    public ObservableField<String> screenText6 = new ObservableField<>();
    /**
     * Written by DashBoardViewModel$25 from a Boolean result.
     */
    public boolean hasSession = false;
    /**
     * True from the start of loadDashboard until the screen-content request answers; the ref-link
     * read does not affect it.
     */
    private boolean loading;
    /**
     * Set to the stored refLink value each time loadDashboard runs.
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * downloadNextGame increments this before reading games, so the game checked next is always
     * the one at gameIndex + 1.
     */
    int gameIndex;
    /**
     * The list downloadNextGame walks. It is read without a null check, so a null list fails in
     * the io step and the chain ends with the ignored error.
     */
    List<GamesResponse.Game> games;

    public final void loadDashboard() {
        if (!loading) {
            loading = true;
            // The ref link is read on the io scheduler and set into title on the main thread.
            // Errors are ignored, and this chain is not added to the composite disposable.
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> emitter) {
                    try {
                        String refLink = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink);
                        emitter.onSuccess(refLink);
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
                        public void onSuccess(String strLink) {
                            try {
                                title.set(strLink);
                            } catch (Throwable tr) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });

            // Both callbacks reset loading, so a failed fetch allows a later call to retry. The
            // observer runs on whichever scheduler the returned Single uses.
            getDataManager().getScreenContent(36.0).subscribe(new SingleObserver<List<ScreenContentResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<ScreenContentResponse> screenContentResponses) {
                    try {
                        loading = false;
                        // A null list skips both the texts and the navigator call; an empty list
                        // still calls execute.
                        if (screenContentResponses != null) {
                            if (screenContentResponses.size() > 0) {
                                screenText1.set(screenContentResponses.get(0).screenText);
                            }
                            if (screenContentResponses.size() > 1) {
                                screenText2.set(screenContentResponses.get(1).screenText);
                            }
                            if (screenContentResponses.size() > 2) {
                                screenText3.set(screenContentResponses.get(2).screenText);
                            }
                            if (screenContentResponses.size() > 3) {
                                screenText4.set(screenContentResponses.get(3).screenText);
                            }
                            if (screenContentResponses.size() > 4) {
                                screenText5.set(screenContentResponses.get(4).screenText);
                            }
                            if (screenContentResponses.size() > 5) {
                                screenText6.set(screenContentResponses.get(5).screenText);
                            }
                            // execute runs only after the available texts have been set.
                            getNavigator().execute();
                        }
                    } catch (Throwable tr) {

                    }

                }

                @Override
                public void onError(Throwable e) {
                    loading = false;
                }
            });
        }
    }

    /**
     * Fetches the wallets again; a status-1 answer stores them and tells the open screens
     * (DashBoardViewModel$1).
     */
    public final void homeRefresh() {
        // Fetched on io and handled on the main thread. The disposable is kept in the composite
        // alongside the view model's other subscriptions.
        getCompositeDisposable().add(getDataManager().getWalletResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DashBoardViewModel$1(this), new DashBoardViewModel$2(this)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(final ResultCodeMessage event) {
        // Codes 1 to 5 each select one profile field to overwrite with event.message; other codes
        // are ignored.
        if (event.code == 1
                || event.code == 2 || event.code == 3 ||
                event.code == 4
                || event.code == 5) {
            // The current profile is read on io and then changed and saved on the main thread.
            // Read errors go to the empty error consumer.
            getCompositeDisposable().add(Single.create(new SingleOnSubscribe<UserProfile>() {
                @Override
                public void subscribe(SingleEmitter<UserProfile> emitter) {
                    try {
                        emitter.onSuccess(getDataManager().getProfile());
                    } catch (Throwable tr) {
                        emitter.onError(tr);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserProfile>() {
                        @Override
                        public void accept(UserProfile profile) throws Exception {
                            try {
                                switch (event.code) {
                                    case 1:
                                        // The email also becomes the promo code, matching what
                                        // DashBoardViewModel$14 does with a fetched profile.
                                        profile.emailId = event.message;
                                        getDataManager().setProfile(profile);
                                        getDataManager().setPromoCode(event.message);
                                        break;
                                    case 2:
                                        profile.name = event.message;
                                        getDataManager().setProfile(profile);

                                        break;
                                    case 3:
                                        profile.age = event.message;
                                        getDataManager().setProfile(profile);
                                        break;
                                    case 4:
                                        profile.gender = event.message;
                                        getDataManager().setProfile(profile);
                                        break;
                                    case 5:
                                        profile.city = event.message;
                                        getDataManager().setProfile(profile);
                                        break;
                                }
                            } catch (Throwable tr) {

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }
    }


    /**
     * Checks the next game. If it has an id and a URL and no "index" file is found for it, a
     * download starts. Games already present recurse to the following one. A missing or invalid
     * game emits nothing, which ends the walk.
     */
    final void downloadNextGame() {
        try {
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) {
                    try {
                        // Incremented on the io thread before the bounds check, so each call moves
                        // on by one even when no game is found.
                        gameIndex++;
                        if (games.size() > gameIndex) {
                            final GamesResponse.Game game = games.get(gameIndex);
                            if (null != game && game.id != 0 && !TextUtils.isEmpty(game.url)) {
                                // For id 42, AdvertisingIds.findFileByPrefix is asked for an
                                // "index" file inside <filesDir>/42.
                                final File file = new File(GameApp.getInstance().getFilesDir().getAbsolutePath() + "/" + game.id);
                                final File indexFile = AdvertisingIds.findFileByPrefix(file, "index");
                                if (indexFile != null && indexFile.exists()) {
                                    emitter.onSuccess(false);
                                } else {
                                    GameApp.getInstance().startDownload(game.id, game.url, game.name);
                                    // true means a download was started; the walk then waits for a
                                    // completion event.
                                    emitter.onSuccess(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Already downloaded: move on to the next game
                            if (!aBoolean) {
                                downloadNextGame();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } catch (Throwable tr) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEvent(final Sample event) {
        // Each completed download resumes the walk at the next game, so games download one after
        // another.
        if (event.count == DownloadState.COMPLETED) {
            downloadNextGame();
        }
    }

}
