package app.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.webgame.WebGameViewModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Plays a tournament's game: its files, unpacked under filesDir/<game id>, open in a WebView whose
 * page reports the score through GameBridge. With the "checked" extra the tournament screen has
 * already verified the files; otherwise WebGameViewModel checks them and fetches them again when
 * needed, while the progress bar shows the download.
 */
public class WebGameActivity extends BaseActivity2 implements GameNavigator {
    WebGameViewModel viewModel;
    WebView webView;
    GamesResponse.Game game;
    Tournament tournament;
    boolean isNewUserTournament;
    /**
     * The last score the page reported while playing, if any.
     */
    boolean hasFinalScore;
    String finalScore;
    /**
     * Cleared when the score was rejected: the screen then closes without the result screen.
     */
    boolean showResult = true;
    boolean isTournamentFinished;
    private ProgressBar progressBar;
    private GameBridge bridge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = getIntent().getParcelableExtra("game");
        tournament = getIntent().getParcelableExtra("tournament");
        isNewUserTournament = getIntent().getBooleanExtra("New_user_tournament", false);

        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        bridge = new GameBridge(this, webView);
        webView.addJavascriptInterface(bridge, "Android");

        viewModel = new WebGameViewModel();
        viewModel.setNavigator(this);
        viewModel.game = game;
        EventBus.getDefault().register(viewModel);
        viewModel.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                progressBar.setProgress(viewModel.progress.get());
            }
        });
        viewModel.getIsLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                progressBar.setVisibility(viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE);
            }
        });

        File index = AdvertisingIds.findFileByPrefix(new File(getFilesDir(), String.valueOf(game.id)), "index");
        if (getIntent().getBooleanExtra("checked", false) && index != null && index.exists()) {
            openGame(index.getAbsolutePath());
        } else {
            viewModel.loadGame();
        }
    }

    /**
     * A game left before its end still counts: the score the page reported so far goes out
     * (WebGameViewModel.sendScore, with its one retry).
     */
    @Override
    public void onBackPressed() {
        if (hasFinalScore) {
            viewModel.sendScore(finalScore, System.currentTimeMillis() - bridge.startTime, game.id, tournament.id,
                    tournament.entryFeeType, tournament.scoreFlag);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(viewModel);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void openGame(String path) {
        webView.loadUrl("file://" + path);
    }

    @Override
    public void onLoadFailed() {
        Toast.makeText(this, R.string.game_loading_failed, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onScoreRejected() {
        showResult = false;
        isTournamentFinished = true;
        Toast.makeText(this, "This championship has ended, winners will be announced soon.", Toast.LENGTH_LONG).show();
        finish();
    }
}
