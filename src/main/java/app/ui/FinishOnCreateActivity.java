package app.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target of the blocked screen's restart: started with CLEAR_TOP while the screen finishes its
 * task's activities, it closes at once, so the app ends and starts afresh from the launcher.
 */
public class FinishOnCreateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
