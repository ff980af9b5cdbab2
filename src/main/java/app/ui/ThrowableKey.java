package app.ui;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key for a throwable. Two keys are equal while they refer to the same throwable; once it
 * is collected a key equals only itself. The hash is fixed when the key is made.
 */
final class ThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    ThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        hash = System.identityHashCode(throwable);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThrowableKey)) {
            return false;
        }
        ThrowableKey that = (ThrowableKey) other;
        return hash == that.hash && get() != null && get() == that.get();
    }
}
