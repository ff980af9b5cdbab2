/*
 * Screen that shows a permission layout with a bouncing card. Through goToSettings it shows a
 * custom toast asking the user to allow all permissions, opens this app's details page in system
 * settings, and closes itself. Exceptions in either step are caught and dropped.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

public class PermissionActivity extends BaseActivity2 {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvaro.R.layout.activity_permission);
        // If the card or the animation cannot be loaded, the exception is swallowed and the screen
        // shows without animation.
        try {
            ((CardView) findViewById(com.talvaro.R.id.cv_confirm_payment)).startAnimation(AnimationUtils.loadAnimation(this, com.talvaro.R.anim.bounce_anim));
        } catch (Throwable ignored) {
        }
    }

    public void goToSettings(View view) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) GameApp.getInstance().getApplicationContext().getSystemService("layout_inflater");
            // When no inflater is returned, the toast is skipped but settings still open.
            if (layoutInflater != null) {
                View inflate = layoutInflater.inflate(com.talvaro.R.layout.layout_custom_toast, null);
                ((TextView) inflate.findViewById(com.talvaro.R.id.tvMessage)).setText("Click on Permissions & allow all.");
                Toast toast = new Toast(GameApp.getInstance().getApplicationContext());
                toast.setView(inflate);
                toast.setGravity(87, 0, 0);
                toast.setDuration(1);
                toast.show();
            }
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            // The activity finishes right after launching settings; if startActivity throws,
            // finish is skipped as well.
            finish();
        } catch (Throwable ignored) {
        }
    }
}
