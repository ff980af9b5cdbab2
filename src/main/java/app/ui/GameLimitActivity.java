/*
 * Screen shown when a game limit is reached. It reads an integer type from the launching intent,
 * fills its message text from the user profile live data through an observer, and closes when the
 * cancel icon is tapped. The observer is registered in onCreate and removed in onDestroy, so the
 * two must stay paired or the observer outlives the screen.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talvaro.R;

public class GameLimitActivity
        extends BaseActivity2 {

    TextView messageView;
    int type;
    UserProfileObserver profileObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_limit_card);
        try {
            messageView = (TextView) findViewById(R.id.tv_limit_reach);
            if (getIntent() != null) {
                // Defaults to 0 when the extra is absent; UserProfileObserver treats 1 as one
                // message variant and every other value as the other.
                type = getIntent().getIntExtra("type", 0);
            }
            try {
                // observeForever keeps this observer registered until onDestroy removes it.
                profileObserver = new UserProfileObserver(GameLimitActivity.this);
                UserRepository.getInstance().getProfileLiveData().observeForever(profileObserver);
            } catch (Throwable th) {

            }

            final GameLimitActivity self = this;
            findViewById(R.id.iv_cancel_limit).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    self.finish();
                }
            });
        } catch (Throwable th) {

        }
    }

    @Override
    protected void onDestroy() {
        // Null when registration in onCreate failed or never ran, in which case there is nothing
        // to remove.
        if (profileObserver != null) {
            try {
                UserRepository.getInstance().getProfileLiveData().removeObserver(profileObserver);
            } catch (Throwable th) {

            }
            profileObserver = null;
        }
        super.onDestroy();
    }

}
