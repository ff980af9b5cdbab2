package app.ui;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The game page's way back to the app, added to the WebView as "Android": the page calls
 * Android.updateScore(score) while the game runs and Android.gameOver(score) when it ends. Both run
 * on the WebView's own thread, so the work is posted to the main thread.
 */
public final class GameBridge {
    final WebGameActivity screen;
    final WebView webView;
    /**
     * When the game was opened; the time spent is measured from here.
     */
    final long startTime = System.currentTimeMillis();
    /**
     * When set, the result screen sends the score whatever the stored best is.
     */
    boolean skipSave;

    GameBridge(WebGameActivity screen, WebView webView) {
        this.screen = screen;
        this.webView = webView;
    }

    @JavascriptInterface
    public void updateScore(final String score) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                screen.finalScore = score;
                screen.hasFinalScore = true;
            }
        });
    }

    /**
     * The game ended: the best score stored for this game and tournament is read, and
     * ScoreCallback takes it from there to the result screen, which sends the score.
     */
    @JavascriptInterface
    public void gameOver(final String score) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.evaluateJavascript("localStorage.getItem('" + screen.game.id + "_" + screen.tournament.id + "')",
                            new ScoreCallback(GameBridge.this, score));
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
