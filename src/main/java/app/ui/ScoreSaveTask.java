/*
 * Closes a game screen after a score. It stores the score in the web view's localStorage when it
 * should replace the other score, and decides whether the result screen should submit it. It opens
 * GameResultActivity if the screen asks for results. Errors are swallowed along the way.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;

final class ScoreSaveTask implements Runnable {
    private ScoreCallback owner;
    private String otherScore;

    ScoreSaveTask(ScoreCallback owner, String otherScore) {
        this.owner = owner;
        this.otherScore = otherScore;
    }

    @Override
    public final void run() {
        try {
            boolean callScore = false;
            String finalScoreForExit = owner.score;
            try {
                // Stores the score unless a valid other score exists in a high-score tournament
                // and is at least this one; for example, 120 against 150 is not stored, but 180
                // against 150 is.
                if (!(!TextUtils.isEmpty(otherScore) && !otherScore.equalsIgnoreCase("null") && owner.host.screen.tournament.isHighScore() && Integer.valueOf(owner.score) <= Integer.valueOf(otherScore))) {
                    callScore = true;
                    // evaluateJavascript must be called on the WebView's UI thread, so this task
                    // has to run there. The key is the game id, an underscore, then the tournament
                    // id.
                    owner.host.webView.evaluateJavascript("javascript:localStorage.setItem('" + owner.host.screen.game.id + "_" + owner.host.screen.tournament.id + "','" + owner.score + "')", null);
                }

                if (owner.host.screen.hasFinalScore && !TextUtils.isEmpty(owner.host.screen.finalScore)) {
                    callScore = true;
                    // The exit uses the larger of finalScore and score. A non-numeric value throws
                    // into the catch below, which keeps whatever was decided before the throw.
                    if (Integer.valueOf(owner.host.screen.finalScore) > Integer.valueOf(owner.score)) {
                        finalScoreForExit = owner.host.screen.finalScore;
                    }
                }

                if (owner.host.skipSave) callScore = true;
            } catch (Throwable ignored) {
            }

            if (owner.host.screen.showResult) {
                long timeSpent = System.currentTimeMillis() - owner.host.startTime;
                Intent resultIntent = new Intent(owner.host.screen, GameResultActivity.class);
                resultIntent.putExtra("score", finalScoreForExit);
                resultIntent.putExtra("game", owner.host.screen.game);
                resultIntent.putExtra("tournament", owner.host.screen.tournament);
                resultIntent.putExtra("isTournamentFinished", owner.host.screen.isTournamentFinished);
                resultIntent.putExtra("callScore", callScore);
                resultIntent.putExtra("timeSpent", timeSpent);
                resultIntent.putExtra("New_user_tournament", owner.host.screen.isNewUserTournament);
                owner.host.screen.startActivity(resultIntent);
            }
            owner.host.screen.finish();
        } catch (Throwable ignored) {
        }
    }
}
