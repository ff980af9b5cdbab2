/*
 * Task whose run notifies the controller's callback of dismissal first, then closes the dialog,
 * but only if it is still showing.
 */
package app.ui;

import android.app.Dialog;

final class DialogDismissTask extends TaskCallback
{

    private final DialogController controller;
    private final Dialog dialog;

    @Override
    public final void run()
    {
        controller.callback.onDismiss();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    DialogDismissTask(DialogController controller, Dialog dialog)
    {
        super();
        this.controller = controller;
        this.dialog = dialog;
    }
}
