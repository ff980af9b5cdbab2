/*
 * A pending action that, on execute, has the stored host start the stored intent for a result
 * under the stored request code; a null intent makes execute do nothing.
 */
package app.ui;

import android.content.Intent;

final class ActivityStarter
        extends PendingAction {

    private final Intent intent;
    private final ActivityHost host;
    private final int requestCode;

    ActivityStarter(Intent theIntent, ActivityHost theHost, int theRequestCode) {
        super();
        intent = theIntent;
        host = theHost;
        requestCode = theRequestCode;
    }

    @Override
    public final void execute() {
        if (intent != null) {
            host.startActivityForResult(intent, requestCode);
        }
    }

}
