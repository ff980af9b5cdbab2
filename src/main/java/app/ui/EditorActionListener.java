/*
 * Sends the typed value when the keyboard's done action fires, through the activity's onSuccess.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private UpdateProfileActivity activity;

    EditorActionListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onSuccess();
            handled = true;
        }
        // Only the done action is consumed; other actions keep their default handling.
        return handled;
    }
}
