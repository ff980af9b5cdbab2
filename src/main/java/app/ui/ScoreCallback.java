package app.ui;

import android.webkit.ValueCallback;

/**
 * Holds a score the page reported while the best score stored in the page's localStorage is read
 * back; ScoreSaveTask then saves and reports it. The WebView hands the stored value over as JSON:
 * "null" when there is none, a quoted string otherwise.
 */
final class ScoreCallback implements ValueCallback<String> {
    final GameBridge host;
    final String score;

    ScoreCallback(GameBridge host, String score) {
        this.host = host;
        this.score = score;
    }

    @Override
    public void onReceiveValue(String storedScore) {
        if (storedScore != null && storedScore.length() >= 2 && storedScore.startsWith("\"")) {
            storedScore = storedScore.substring(1, storedScore.length() - 1);
        }
        new ScoreSaveTask(this, storedScore).run();
    }
}
