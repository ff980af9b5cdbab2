/*
 * Click listener that closes the dialog held by the given AddMoneyActivity.
 */
package app.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private AddMoneyActivity screen;

    DismissClickListener(AddMoneyActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.dialog.dismiss();
    }
}
