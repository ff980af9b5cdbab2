/*
 * Delivers notifications to one listener on the thread of a chosen looper, and lets the listener
 * be detached while notifications are still queued. notifyListener queues a Notifier as a message.
 * The inner handler later reads the current listener and calls onNotify with it, or calls
 * onNotifyFailed if clear() has run in the meantime. ListenerKey identifies a registration by
 * listener identity plus a non-empty string.
 */
package app.ui;

import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public final class Callbacks<L> {
    private final ListenerHandler handler;
    /**
     * Volatile because clear() may run on a different thread from the handler that reads it; null
     * means detached.
     */
    volatile L listener;
    public final ListenerKey<L> listenerKey;

    Callbacks(@NonNull Looper looper, @NonNull L listener, @NonNull String listenerKey) {
        handler = new ListenerHandler(looper);

        if (listener == null) {
            String errorMessage = String.valueOf("Listener must not be null");
            throw new NullPointerException(errorMessage);
        }

        this.listener = listener;
        if (TextUtils.isEmpty(listenerKey)) throw new IllegalArgumentException("Given String is empty or null");
        this.listenerKey = new ListenerKey<>(listener, listenerKey);
    }

    public final void notifyListener(Notifier<? super L> notifier) {
        // Message code 1 is the only code handleMessage accepts, and the notifier travels in
        // msg.obj.
        Message msg = handler.obtainMessage(1, notifier);
        handler.sendMessage(msg);
    }

    public final void clear() {
        listener = null;
    }

    @NonNull
    public final ListenerKey<L> getListenerKey() {
        return this.listenerKey;
    }

    public interface Callback {
        void interrupt();
    }

    public interface Notifier<L> {
        void onNotify(L listener);

        void onNotifyFailed();
    }

    final class ListenerHandler extends CallbackHandler {
        public ListenerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            boolean isNotifyMessage;
            if (msg.what == 1) {
                isNotifyMessage = true;
            } else {
                isNotifyMessage = false;
            }
            if (!isNotifyMessage) throw new IllegalArgumentException();

            Callbacks<L> owner = Callbacks.this;
            Notifier<? super L> notifier = (Notifier<? super L>) msg.obj;

            // Read once into a local, so a concurrent clear() cannot null it between the check and
            // the call.
            L listener = owner.listener;
            if (listener == null) {
                notifier.onNotifyFailed();
            } else {
                try {
                    notifier.onNotify(listener);
                } catch (RuntimeException e) {
                    notifier.onNotifyFailed();
                    throw e;
                }
            }
        }
    }

    public static final class ListenerKey<L> {
        private final L listener;
        private final String key;

        public ListenerKey(L listener, String key) {
            this.listener = listener;
            this.key = key;
        }

        @Override
        public final boolean equals(Object object) {
            boolean equal = true;
            if (this != object) {
                if (!(object instanceof ListenerKey)) {
                    equal = false;
                } else {
                    Callbacks.ListenerKey<L> listenerKeyRhs = (ListenerKey<L>) object;
                    // The listener is compared by reference, not by equals(), which matches the
                    // identity hash below; for example, two distinct but equal listener objects
                    // with key "a" give unequal keys.
                    equal = this.listener == listenerKeyRhs.listener && this.key.equals(listenerKeyRhs.key);
                }
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(listener) * 31 + key.hashCode();
        }
    }
}
