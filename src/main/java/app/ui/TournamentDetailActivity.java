/*
 * Screen for one game tournament. It takes the tournament and game as intent extras, or only their
 * ids, in which case the view model is asked to load them. The activity is the view model's
 * navigator, so view-model decisions come back as calls to openJoinScreen, openEntryScreen,
 * launchGame, showTournament and the show* button methods. The join and entry screens are started
 * for a result with request codes 111 and 112, and onActivityResult handles both. A countdown
 * timer drives the remaining-time text and is cancelled on destroy, and most UI steps swallow
 * every Throwable, so a failure leaves the screen as it was.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.tournament_detail.TournamentDetailViewModel;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class TournamentDetailActivity extends BaseActivity implements TournamentDetailNavigator {

    /**
     * Cast from the base class's viewDataBinding in onCreate; it is package-private, and both
     * countdown classes in this package read it directly.
     */
    TournamentDetailBinding binding;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        // Fixed binding variable id handed to the base class, together with getLayoutId and
        // getViewModel.
        return 30;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tournament_detail;
    }

    /**
     * Created before super.onCreate runs, so getViewModel already returns it while the base class
     * sets itself up.
     */
    TournamentDetailViewModel viewModel;
    /**
     * Current tournament, replaced by showTournament and by the join screen's result; the
     * countdowns read its id when they finish.
     */
    Tournament tournament;
    private GamesResponse.Game game;
    /**
     * True only between onResume and onPause; launchGame starts the game only while it is set.
     */
    private boolean resumed;
    /**
     * Game id from the intent, kept so navigateToDashboard can still pass an id when no game
     * object was loaded.
     */
    private int gameId;
    /**
     * The countdown that writes the remaining-time text; showTournament cancels the previous one
     * before starting another, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private ShowcaseView tooltip;
    /**
     * Set when the screen was opened from a notification; navigateToDashboard then opens the
     * dashboard before finishing.
     */
    private boolean fromNotification;
    /**
     * Marks a new-user tournament: it becomes the view model's canPlay, shows the tap tooltip in
     * showTournament and adds analytics events in launchGame.
     */
    private boolean newUserTournament;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            viewModel = new TournamentDetailViewModel();
            super.onCreate(savedInstanceState);
            // Registering the navigator lets the view model call back into this activity.
            viewModel.setNavigator(this);
            // The view model hears the game's download events (Sample) while the screen lives.
            EventBus.getDefault().register(viewModel);
            // If the base class's binding is not this layout's binding class, the cast throws and
            // the catch below ends onCreate.
            binding = (TournamentDetailBinding) viewDataBinding;
            tournament = getIntent().getParcelableExtra("tournament");
            game = getIntent().getParcelableExtra("game");
            newUserTournament = getIntent().getBooleanExtra("New_user_tournament", false);
            viewModel.canPlay = newUserTournament;
            // With both parcelables present the screen fills at once; otherwise only ids are read
            // and the view model loads the details.
            if (game != null && tournament != null) {
                if (!TextUtils.isEmpty(tournament.prizeMoney)) {
                    // Prize strings over ten characters get a smaller text size, given in pixels
                    // from the _12sdp dimension; an 11-character string shrinks, a 10-character
                    // one does not.
                    if (tournament.prizeMoney.length() > 10) {
                        float dimension = getResources().getDimension(R.dimen._12sdp);
                        int dimensionPixelSize = (int) dimension;
                        binding.prizeMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
                    }
                }
                if (!TextUtils.isEmpty(tournament.prizeMoney)) {
                    // The label reads "Prize" when the prize string starts with "$$", and "Prize
                    // Money" otherwise or when the string is empty.
                    if (tournament.prizeMoney.startsWith("$$")) {
                        binding.prizeText.setText("Prize");
                    } else {
                        binding.prizeText.setText("Prize Money");
                    }
                } else {
                    binding.prizeText.setText("Prize Money");
                }
                viewModel.tournament.set(tournament);
                viewModel.game.set(game);
                viewModel.refreshDetails();
                binding.customPlayButton.setTournament(tournament);
                // A joined tournament (opted) gets button state 3 and the play hint; otherwise the
                // button gets state 0 and the join hint.
                if (tournament.opted) {
                    binding.customPlayButton.setState(3);
                    binding.playManyTimesText.setText("Play unlimited times");
                } else {
                    binding.customPlayButton.setState(0);
                    binding.playManyTimesText.setText("Join & Play unlimited times");
                }
                // With no time left until start (leftTimeStart <= 0), the countdown runs over
                // leftTime if any is left; a positive value shows the start-to-end range under
                // "Starts at" instead.
                if (tournament.leftTimeStart <= 0) {
                    if(tournament.leftTime > 0){
                        countDownTimer = new LeftTimeCountdown(this, tournament.leftTime).start();
                    }
                } else {
                    // Builds two lines, days over times, for example "<start day>-<end day>" then
                    // "<start time>-<end time>".
                    StringBuilder builder = new StringBuilder();
                    builder.append(AdvertisingIds.formatDay(tournament.startTime))
                            .append("-")
                            .append(AdvertisingIds.formatDay(tournament.endTime))
                            .append("\n")
                            .append(AdvertisingIds.formatTime(tournament.startTime))
                            .append("-")
                            .append(AdvertisingIds.formatTime(tournament.endTime));
                    binding.endsInText.setText("Starts at");
                    binding.timerRemainText.setText(builder.toString());
                }
            } else {
                // Missing ids default to 0 and go to the view model as they are.
                gameId = getIntent().getIntExtra("game_id", 0);
                int tournamentId = getIntent().getIntExtra("tournament_id", 0);
                fromNotification = getIntent().getBooleanExtra("fromNotification", false);
                viewModel.loadTournamentDetails(gameId, tournamentId);
            }
            setSupportActionBar(binding.toolbar);
        } catch (Throwable ignored) {
            // Any failure above ends onCreate here, so the ranking list and the up button below
            // are not set up.
            return;
        }
        try {
            RankingAdapter tournamentGamesAdapter = new RankingAdapter(this);
            binding.rankingList.setLayoutManager(new LinearLayoutManager(this));
            binding.rankingList.setItemAnimator(new DefaultItemAnimator());
            binding.rankingList.setNestedScrollingEnabled(false);
            binding.rankingList.setAdapter(tournamentGamesAdapter);
        } catch (Throwable ignored) {
        }
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 111 answers openJoinScreen, and the join screen returns the updated
            // tournament, which replaces the current one. Request code 112 answers openEntryScreen
            // and goes straight to onPlayClicked(true).
            if (resultCode == Activity.RESULT_OK && requestCode == 111) {
                tournament = data.getParcelableExtra("tournament");
                viewModel.tournament.set(tournament);
                // Once the tournament is joined, the must-play layout hides, and when no time is
                // left until start the play icon shows.
                if (tournament.opted) {
                    binding.haveToPlayLayout.setVisibility(View.INVISIBLE);
                    if (tournament.leftTimeStart <= 0) {
                        binding.playIcon.setVisibility(View.VISIBLE);
                    }
                }
                // The label depends on three things: whether a nonzero entry fee exists, whether
                // the start has come (leftTimeStart <= 0) and whether the user has joined. For
                // example, fee "10" of type 1, not started and not joined gives "JOIN WITH ₹10"; a
                // fee type other than 1 prefixes "$$ " instead; started and joined gives "PLAY".
                if (!TextUtils.isEmpty(tournament.entryFee) && !tournament.entryFee.equalsIgnoreCase("0")) {
                    binding.startPlayTextView.setText(
                            tournament.leftTimeStart <= 0 ?
                                    (tournament.opted ? (String.format("PLAY")) : (String.format("PLAY WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee)))
                                    :
                                    (tournament.opted ? (String.format("JOINED")) : (String.format("JOIN WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee)))
                    );
                } else {
                    // With no fee (empty or "0"), a started tournament reads "PLAY" if joined and
                    // "PLAY FOR FREE" if not.
                    binding.startPlayTextView.setText(
                            tournament.leftTimeStart <= 0 ?
                                    (tournament.opted ? (String.format("PLAY")) : (String.format("PLAY FOR FREE")))
                                    :
                                    (tournament.opted ? (String.format("JOINED")) : (String.format("JOIN WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee)))
                    );
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 112) {
                viewModel.onPlayClicked(true);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters the same object registered in onCreate, clears the view model and stops
            // the countdown, so its ticks no longer touch this screen's views.
            EventBus.getDefault().unregister(viewModel);
            viewModel.onCleared();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Throwable ignored) {
        }
        // Kept outside the try so the base teardown runs even when cleanup fails.
        super.onDestroy();
    }

    @Override
    public final void openJoinScreen() {
        try {
            binding.startPlayButton.stopAnimation();
            SoundManager soundManager = SoundManager.getInstance();
            try {
                // Sound failures are caught on their own so the screen change still happens.
                soundManager.soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
            } catch (Throwable ignored) {
            }
            Intent intent = new Intent(this, ConfirmPlayActivity.class);
            intent.putExtra("game", viewModel.game.get());
            intent.putExtra("tournament", viewModel.tournament.get());
            // Request code 111 routes the returned tournament back to onActivityResult.
            startActivityForResult(intent, 111);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void openEntryScreen() {
        try {
            binding.startPlayButton.stopAnimation();
            SoundManager soundManager = SoundManager.getInstance();
            try {
                soundManager.soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
            } catch (Throwable ignored) {
            }
            Intent intent = new Intent(this, EntryActivity.class);
            intent.putExtra("game", viewModel.game.get());
            intent.putExtra("tournament", viewModel.tournament.get());
            // Request code 112 makes onActivityResult call onPlayClicked(true) once the entry
            // screen returns RESULT_OK.
            startActivityForResult(intent, 112);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void launchGame() {
        try {
            // The game starts only while this screen is in the foreground. The detail screen
            // finishes itself and opens the game screen with the current game, the tournament, the
            // new-user flag and "checked" set to true.
            if (resumed) {
                SoundManager soundManager = SoundManager.getInstance();
                try {
                    soundManager.soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
                } catch (Throwable ignored) {
                }
                finish();
                binding.startPlayButton.stopAnimation();
                Intent intent = new Intent(this, WebGameActivity.class);
                intent.putExtra("game", viewModel.game.get());
                intent.putExtra("tournament", viewModel.tournament.get());
                intent.putExtra("checked", true);
                intent.putExtra("New_user_tournament", newUserTournament);
                startActivity(intent);
            }
            // For new-user tournaments the game id is logged as an analytics event and as a
            // purchase event, whether or not the game screen was started above.
            if (newUserTournament) {
                Bundle resultData = new Bundle();
                resultData.putString("Gameid", String.valueOf(viewModel.game.get().id));
                AnalyticsLogger.logEvent("Ngage_New_user_tournament", resultData, true);
                EventLogger.logPurchaseEvent("New_user_tournament", String.valueOf(viewModel.game.get().id), null);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Applies a loaded tournament: it sets the play button's state and hint, the countdown and the
     * time text, and stores the tournament and game for later calls.
     */
    @Override
    public final void showTournament(GamesResponse.Game game, Tournament tournamentResponse) {
        try {
            binding.customPlayButton.setTournament(tournamentResponse);
            this.tournament = tournamentResponse;
            this.game = game;
            binding.customPlayButton.setVisibility(View.VISIBLE);
            // Only a tournament with time left and free places can be joined or played; otherwise
            // the animation stops, the button goes to state 4 and the hint is cleared.
            if (tournamentResponse.leftTime > 0 && !tournamentResponse.isTournamentFull()) {
                if (tournamentResponse.opted) {
                    if (newUserTournament) {
                        showTapTooltip();
                    }
                    // A joined tournament checks its game files at once, and in both branches the
                    // play button starts animating two seconds after the data arrives.
                    viewModel.checkGameFiles();
                    binding.startPlayButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.startPlayButton.startAnimation();
                        }
                    }, 2000);
                    binding.customPlayButton.setState(3);
                    binding.playManyTimesText.setText("Play unlimited times");
                    binding.haveToPlayLayout.setVisibility(View.INVISIBLE);
                    if (tournamentResponse.leftTimeStart <= 0) {
                        binding.playIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (newUserTournament) {
                        showTapTooltip();
                    }
                    binding.startPlayButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.startPlayButton.startAnimation();
                        }
                    }, 2000);
                    binding.customPlayButton.setState(0);
                    binding.playManyTimesText.setText("Join & Play unlimited times");
                }
            } else {
                binding.startPlayButton.stopAnimation();
                binding.customPlayButton.setState(4);
                binding.playManyTimesText.setText("");
            }
            // The previous countdown is cancelled first, so only one timer writes the
            // remaining-time text.
            if (tournamentResponse.leftTimeStart <= 0) {
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if(tournamentResponse.leftTime <= 0){
                    binding.customPlayButton.setState(4);
                    binding.playManyTimesText.setText("");
                }
                if(tournamentResponse.leftTime > 0){
                    // Unlike the timer started in onCreate, this one also writes each tick back
                    // into the view model's tournament.
                    countDownTimer = new TournamentCountdown(this, tournamentResponse.leftTime).start();
                }
            } else {
                StringBuilder builder = new StringBuilder();
                // Start and end on different days show both days over the time range; on the same
                // day the text is one day over the range, for example "<day>" then "<start
                // time>-<end time>".
                if (!AdvertisingIds.isSameDay(tournamentResponse.startTime, tournamentResponse.endTime)) {
                    builder.append(AdvertisingIds.formatDay(tournamentResponse.startTime))
                            .append("-")
                            .append(AdvertisingIds.formatDay(tournamentResponse.endTime))
                            .append("\n")
                            .append(AdvertisingIds.formatTime(tournamentResponse.startTime))
                            .append("-")
                            .append(AdvertisingIds.formatTime(tournamentResponse.endTime));
                    binding.timerRemainText.setText(builder.toString());
                } else {
                    builder.append(AdvertisingIds.formatDay(tournamentResponse.startTime))
                            .append("\n")
                            .append(AdvertisingIds.formatTime(tournamentResponse.startTime))
                            .append("-")
                            .append(AdvertisingIds.formatTime(tournamentResponse.endTime));
                    binding.timerRemainText.setText(builder.toString());
                }
                binding.timerRemainText.setText(builder.toString());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Opens the how-to-play video by its id and logs an event named after the game; there is no
     * catch here, so game must be set.
     */
    @Override
    public final void openHowToPlay(String vidId) {
        AdvertisingIds.openYoutube(this, vidId);
        AnalyticsLogger.logSimpleEvent("GameE_RnkScr_" + game.name + "_HowToPlay");

    }

    /**
     * Button state 1 with the join hint; showJoinDisabled below uses state 0 with the same hint.
     */
    @Override
    public final void showJoinEnabled() {
        try {
            binding.customPlayButton.setState(1);
            binding.playManyTimesText.setText("Join & Play unlimited times");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void showPlayButton() {
        try {
            // Switches to state 3 and checks the game files after a second; the Runnable has its
            // own catch because it runs later, outside the outer try.
            binding.customPlayButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.customPlayButton.setState(3);
                        binding.playManyTimesText.setText("Play unlimited times");
                        viewModel.checkGameFiles();
                    } catch (Exception ignored) {
                    }
                }
            }, 1000);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void showJoinDisabled() {
        try {
            binding.customPlayButton.setState(0);
            binding.playManyTimesText.setText("Join & Play unlimited times");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void shareTournament() {
        try {
            // With a preview image, the image is loaded and saved on the io scheduler and then
            // shared with the text on the main thread. Without an image, or when the load or save
            // fails, only the text is shared.
            if (!TextUtils.isEmpty(game.gamePreviewImg)) {
                Single.create(new SingleOnSubscribe<File>() {
                    @Override
                    public void subscribe(SingleEmitter<File> emitter) {
                        try {
                            Context context = GameApp.getInstance().getApplicationContext();
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                            requestBuilder = requestBuilder.load(game.game_image_prefix + game.gamePreviewImg);
                            // submit().get() blocks until the bitmap is ready, which is why this
                            // runs on Schedulers.io; the file is named "<game id>.jpg".
                            File file = AdvertisingIds.saveBitmap(requestBuilder.submit().get(), game.id + ".jpg");
                            emitter.onSuccess(file);
                        } catch (Throwable e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<File>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null && file.exists()) {
                                    Context context = GameApp.getInstance().getApplicationContext();
                                    // FileProvider turns the saved file into a content URI that
                                    // the receiving app can read; if no URI comes back, the text
                                    // is shared alone.
                                    Uri uri = FileProvider.getUriForFile(context, "play.game.champ.win.cash.fileprovider", file);
                                    if (uri != null) {
                                        AdvertisingIds.shareImageToWhatsApp(context, viewModel.shareText.get(), uri);
                                    } else {
                                        AdvertisingIds.shareToWhatsApp(context, viewModel.shareText.get());
                                    }
                                } else {
                                    AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), viewModel.shareText.get());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), viewModel.shareText.get());
                            }
                        });
            } else {
                AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), viewModel.shareText.get());
            }
            // The share event is logged at once, before the background image load finishes.
            Bundle resultData = new Bundle();
            resultData.putString("gameid", String.valueOf(game.id));
            AnalyticsLogger.logEvent("GameE_RnkScr_" + tournament.name + "_share", resultData, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Opens the prize list screen and passes type through unchanged as the "type" extra.
     */
    @Override
    public final void openPrizeList(int type) {
        try {
            Intent intent = new Intent(this, GameLimitActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * After a join the button moves to state 3; the game launches only when the join succeeded and
     * no time remains until start.
     */
    @Override
    public final void onJoinResult(boolean result) {
        try {

            binding.customPlayButton.setState(3);
            if (tournament.leftTimeStart <= 0 && result) {
                launchGame();
            }
            binding.playManyTimesText.setText("Play unlimited times");
        } catch (Throwable ignored) {
        }
    }

    /**
     * When opened from a notification, it brings up the dashboard at position 0 with a game id:
     * the loaded game's id first, then the intent's id, otherwise none. CLEAR_TOP with SINGLE_TOP
     * reuses a dashboard already in the task instead of stacking a new one.
     */
    @Override
    public final void navigateToDashboard() {
        try {
            if (fromNotification) {
                Intent intent = new Intent(TournamentDetailActivity.this, DashBoardActivity.class);
                intent.putExtra("position", 0);
                if (game != null && game.id != 0) {
                    intent.putExtra("game_id", game.id);
                } else if (gameId != 0) {
                    intent.putExtra("game_id", gameId);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
        // Outside the try so the screen closes even when opening the dashboard fails.
        finish();
    }

    /**
     * Shown only for new-user tournaments. A tap on the highlighted play button plays, as the
     * button itself does (onPlayClicked(false)).
     */
    private void showTapTooltip() {
        try {
            // The tooltip is anchored to the custom play button, with a title and empty content.
            ShowcaseConfigBuilder showCaseConfig = new ShowcaseConfigBuilder(binding.customPlayButton, "Tap to play and win upto ₹3", "");
            showCaseConfig.textColor = 5;
            showCaseConfig.animated = true;
            showCaseConfig.defaultType = ShowcaseConfigBuilder.Mode.COMPACT;
            showCaseConfig.visible = true;
            showCaseConfig.enabled = true;
            showCaseConfig.cancelable = true;
            showCaseConfig.dimBackground = true;
            showCaseConfig.marginRes = R.dimen._13sdp;
            showCaseConfig.buttonColorRes = R.color.white;
            showCaseConfig.iconColorRes = R.color.white;
            showCaseConfig.paddingRes = R.dimen._11sdp;
            showCaseConfig.backgroundColorRes = R.color.bg_blue;
            showCaseConfig.titleColorRes = R.color.black;
            showCaseConfig.swipeable = true;
            // The handle is kept in tooltip; the listener's hide callback starts play as described
            // above.
            tooltip = ShowcaseView.show(this, showCaseConfig, new ShowcaseView.ShowcaseListener() {
                @Override
                public void onShowcaseViewDidHide(ShowcaseView showcase) {
                    super.onShowcaseViewDidHide(showcase);
                    try {
                        viewModel.onPlayClicked(false);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onShowcaseViewHide(ShowcaseView showcase) {
                    super.onShowcaseViewHide(showcase);
                }

                @Override
                public void onShowcaseViewTouchBlocked(ShowcaseView showcase, boolean forced) {
                    super.onShowcaseViewTouchBlocked(showcase, forced);
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
