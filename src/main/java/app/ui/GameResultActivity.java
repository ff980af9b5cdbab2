/*
 * Shows the player's rank after a game. On creation it reads the game, tournament, score and flags
 * from the launching intent, then either submits the score or only loads rankings while a loader
 * covers the list. The view model calls back through the navigator methods here to hide the
 * loader, hand text to share helpers, replay, open info screens or leave. Hiding keeps the loader
 * up for at least 3.5 seconds, then fades it out and slides the rank list in, and a tooltip
 * follows unless the adapter reports it is finished. Nearly every step catches and ignores
 * failures.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.scorerank.GSRViewModel;
import com.talvaro.ui.scorerank.InfoTextObserver;
import com.talvaro.ui.scorerank.RefLinkSource;
import com.talvaro.ui.scorerank.ScreenTextObserver;
import com.singular.sdk.Singular;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameResultActivity extends BaseActivity<GameScoreRankBinding, GSRViewModel> implements ShareScreenCallbacks, GameScoreRankNavigator {

    private GSRViewModel viewModel;
    GameScoreRankBinding binding;
    private Tournament tournament;
    private ScoreRankAdapter adapter;
    private Handler handler;
    private String score;
    private GamesResponse.Game game;
    private long timeSpent;
    Animation slideDownAnimation;
    /**
     * Holds the time the loader was last shown, in epoch milliseconds; onHideLoading measures the
     * minimum display time from it.
     */
    private long lastShowTime;
    /**
     * Passed on unchanged to the replay screen and the tournament detail screen.
     */
    private boolean newUserTournament = false;


    @Override
    public final GSRViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 13;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_game_score_rank;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so that getViewModel returns it from that call onward.
        viewModel = new GSRViewModel();
        super.onCreate(savedInstanceState);
        try {
            binding = (GameScoreRankBinding) viewDataBinding;
            handler = new Handler();
            viewModel.setNavigator(this);
            adapter = new ScoreRankAdapter(viewModel, new Handler(), this);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

            score = getIntent().getStringExtra("score");
            tournament = getIntent().getParcelableExtra("tournament");
            game = getIntent().getParcelableExtra("game");
            // Defaults to true, so an intent without this extra submits the score; false only
            // reloads the rankings for the game and tournament.
            boolean callScore = getIntent().getBooleanExtra("callScore", true);
            boolean isTournamentFinished = getIntent().getBooleanExtra("isTournamentFinished", false);
            newUserTournament = getIntent().getBooleanExtra("New_user_tournament", false);
            // If the game or tournament extra is missing, the id reads below throw and setup ends
            // in the outer catch.
            timeSpent = getIntent().getLongExtra("timeSpent", 0L);

            viewModel.championshipEnded.set(isTournamentFinished);

            if (callScore) {
                viewModel.submitScore(score, timeSpent, game.id, tournament.id, tournament.entryFeeType, tournament.scoreFlag);
                showLoadingState();
            } else {
                showLoadingState();
                viewModel.loadRankings(game.id, tournament.id);
            }

            viewModel.game.set(game);
            viewModel.tournament.set(tournament);
            // Runs RefLinkSource on an IO thread and hands its single result to InfoTextObserver
            // on the main thread; both are built on the same view model.
            Single.create(new RefLinkSource(viewModel)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new InfoTextObserver(viewModel));
            viewModel.getDataManager();
            UserRepository.getScreenContent(16.0D).subscribe(new ScreenTextObserver(viewModel));
            slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        binding.rankContainer.setVisibility(View.VISIBLE);
                        // Runs once the rank list has slid in; the tooltip appears 1300 ms later,
                        // but only while the adapter's isFinished flag is false.
                        if (!adapter.isFinished)
                            handler.postDelayed(showInfoRunnable, 1300);
                    } catch (Throwable t) {
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } catch (Throwable t) {

        }
    }

    @Override
    public final void showError(String message) {
        try {
            // Hands the message to the share helper using the application context rather than this
            // activity.
            AdvertisingIds.shareToWhatsApp(GameApp.getInstance().getApplicationContext(), message);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void showSubtitle(String message) {
        try {
            // Passes an empty string as the first text argument and the message as the second.
            AdvertisingIds.shareToFacebook(GameApp.getInstance().getApplicationContext(), "", message);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void showMessage(String message) {
        try {
            AdvertisingIds.shareToInstagram(GameApp.getInstance().getApplicationContext(), message);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void showTitle(String message) {
        try {
            AdvertisingIds.shareText(GameApp.getInstance().getApplicationContext(), "", message);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onShowLoading() {
        try {
            Intent intent = new Intent(this, GameInfoActivity.class);
            // Opens the game info screen, passing the game id and the display text of the view
            // model's current grid.
            intent.putExtra("gameId", game.id);
            intent.putExtra("displayText", viewModel.currentGrid.displayText);
            startActivity(intent);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onRetry() {
        try {
            Intent intent = new Intent(this, WebGameActivity.class);
            intent.putExtra("checked", false);
            intent.putExtra("game", viewModel.game.get());
            intent.putExtra("tournament", viewModel.tournament.get());
            intent.putExtra("New_user_tournament", newUserTournament);
            startActivity(intent);

            // Entry fee type 1 logs the cash variant and any other value logs the coin variant.
            // For example, a game named Chess logs RnkScr_Chess_Tournament_PlayCash and
            // GameE_RnkScr_Chess_PlayCash, with the tournament name as a parameter.
            if (viewModel.tournament.get().entryFeeType == 1) {
                String eventName = "RnkScr_" + viewModel.game.get().name + "_Tournament_PlayCash";
                try {
                    Singular.event(eventName);
                } catch (Throwable e) {
                }
                Bundle params = new Bundle();
                params.putString("TournamentName", tournament.name);
                AnalyticsLogger.logEvent("GameE_RnkScr_" + game.name + "_PlayCash", params, false);
            } else {
                String eventName = "RnkScr_" + viewModel.game.get().name + "_Tournament_PlayCoin";
                try {
                    Singular.event(eventName);
                } catch (Throwable e) {
                }
                Bundle params = new Bundle();
                params.putString("TournamentName", tournament.name);
                AnalyticsLogger.logEvent("GameE_RnkScr_" + game.name + "_PlayCoin", params, false);
            }
            // Closes this screen after launching the replay, so pressing back from the game skips
            // the old result.
            finish();
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onDismiss() {
        try {
            // Calling finish before startActivity still launches the detail screen, and this
            // screen no longer remains beneath it.
            finish();
            Intent intent = new Intent(this, TournamentDetailActivity.class);
            intent.putExtra("game", game);
            intent.putExtra("tournament", tournament);
            intent.putExtra("New_user_tournament", newUserTournament);
            startActivity(intent);
        } catch (Throwable t) {

        }
    }

    private void showLoadingState() {
        try {
            // Starts the minimum display window; INVISIBLE hides the rank list but keeps its
            // layout space.
            lastShowTime = System.currentTimeMillis();
            binding.loaderLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.rankContainer.setVisibility(View.INVISIBLE);
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onHideLoading() {
        // Example: if the loader was shown 1000 ms ago, the fade is posted through
        // RankFadeRunnable 2500 ms later; at 3500 ms or more it fades right away.
        if (System.currentTimeMillis() - lastShowTime < 3500) {
            handler.postDelayed(new RankFadeRunnable(this), 3500 - (System.currentTimeMillis() - lastShowTime));
        } else {
            try {
                // Fades the loader over 300 ms, then slides the rank list in; the slide's end
                // listener may then schedule the tooltip.
                binding.loaderLayout.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.rankContainer.startAnimation(slideDownAnimation);
                    }
                });
            } catch (Throwable t) {

            }
        }
    }

    private Runnable showInfoRunnable = new Runnable() {
        @Override
        public void run() {
            binding.rankInfoTooltip.show();
        }
    };

    @Override
    public final void onRefresh() {
        try {
            // Shows the loader again and resubmits the same score, time and ids read from the
            // intent.
            showLoadingState();
            viewModel.submitScore(score, timeSpent, game.id, tournament.id, tournament.entryFeeType, tournament.scoreFlag);
        } catch (Exception e) {
        }
    }

    @Override
    public final void triggerBackEvent() {
        onBackPressed();
    }

    public void onClickClose(View view) {
        onBackPressed();
    }

    public void onClikRankInfo(View view) {
        try {
            startActivity(new Intent(this, RankInfoActivity.class));
        } catch (Throwable t) {

        }
    }
}
