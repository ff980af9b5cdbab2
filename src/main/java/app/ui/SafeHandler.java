/*
 * Subclass of Handler whose three constructors pass straight to Handler, and whose dispatchMessage
 * is final and hands each message to Handler's own dispatch.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {

    public SafeHandler() {
    }

    public SafeHandler(final Looper looper) {
        super(looper);
    }

    public SafeHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
    }


    private static volatile Marker instance = null;

    @Override
    public final void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
    }
}
