/*
 * When the dialog closes, reloads the ic_gary_checked drawable into the screen's checkedIcon
 * through Glide. If no icon is set, nothing happens. Any failure from the load is ignored.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvaro.R;

final class DismissIconResetListener implements DialogInterface.OnDismissListener {
    private AddMoneyActivity screen;

    DismissIconResetListener(AddMoneyActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.screen.checkedIcon != null) {
            ImageView icon = this.screen.checkedIcon;
            try {
                Glide.with(icon.getContext()).load(R.drawable.ic_gary_checked).into(icon);
            } catch (Throwable e) {
            }
        }

    }
}
