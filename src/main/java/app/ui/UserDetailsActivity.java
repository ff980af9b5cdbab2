package app.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the tutorial's Join (type 2) when the device check asks for it: notes that the user
 * was asked (autoStartAsked, which that check reads) and returns to the tutorial, whose request 11
 * result goes on with the install check.
 */
public class UserDetailsActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRepository.getInstance().saveSetting(PrefKeys.autoStartAsked, "true");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
