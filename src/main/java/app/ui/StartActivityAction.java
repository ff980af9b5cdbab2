/*
 * Defers an activity launch: execute starts the stored intent for a result with the stored request
 * code, and it does nothing when the intent is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

final class StartActivityAction extends PendingAction {

    private final Intent intent;
    private final Activity activity;
    private final int requestCode;

    StartActivityAction(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
