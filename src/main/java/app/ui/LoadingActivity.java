package app.ui;

import android.os.Bundle;
import android.os.Handler;

import com.talvaro.R;

/**
 * Full-screen loader the dashboard shows over itself while a returning user's profile is fetched
 * again; it closes itself after LOADING_MILLIS.
 */
public class LoadingActivity extends BaseActivity2 {
    static final long LOADING_MILLIS = 3000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        new Handler().postDelayed(new FinishActivityRunnable(), LOADING_MILLIS);
    }

    private final class FinishActivityRunnable implements Runnable {
        @Override
        public void run() {
            finish();
        }
    }
}
