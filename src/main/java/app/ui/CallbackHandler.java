package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Adds no behaviour to Handler; every constructor passes its arguments straight through.
 */
public class CallbackHandler extends Handler {
    private  static volatile Logger sHelper = null;

    /**
     * Creates a new {@link android.os.Handler} associated with the
     * {@link android.os.Looper} of the current thread.
     */
    public CallbackHandler() {
    }

    /**
     * @param looper Looper to use.
     */
    public  CallbackHandler(Looper looper) {
        // Messages run on the thread of the given Looper, not on the thread that creates the
        // handler.
        super(looper);
    }

    /**
     * @param looper           Looper to use.
     * @param handlerCallback  {@link android.os.Handler.Callback} to use.
     */
    public CallbackHandler(Looper looper, Callback handlerCallback) {
        super(looper, handlerCallback);
    }

}
