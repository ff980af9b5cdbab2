/*
 * Keeps one process-wide instance, built lazily under a lock from the application context, and
 * leaves binding and unbinding to subclasses. ConnectionKey names a service by action and package,
 * rejects either one when empty, and acts as a value object whose equals and hashCode cover
 * action, package, component and flags. unbind builds such a key and hands it, with the
 * connection, to unbindService.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import java.util.Arrays;

public abstract class ConnectionManager {


   private static ConnectionManager instance;
    private static final Object lock = new Object();

    /**
     * The lock makes the null check and the creation one step, so concurrent first calls get the
     * same object; the application context keeps the singleton from holding a shorter-lived
     * context.
     */
    public static ConnectionManager getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionManagerImpl(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Identifies a service to bind to, either by action and package or by component.
     */
    public static final class ConnectionKey {
        private final String action;
        private final String packageName;
        private final ComponentName component;
        private final int flags;

        /**
         * Throws IllegalArgumentException for a null or empty action or package. Component is
         * always null for keys built here, so toString and buildIntent take the action branch.
         */
        public ConnectionKey(final String action, final String packageName, final int flags) {
            if (TextUtils.isEmpty(action)) {
                throw new IllegalArgumentException("Given String is empty or null");
            } else {
                this.action = action;
            }

            if (TextUtils.isEmpty(packageName)) {
                throw new IllegalArgumentException("Given String is empty or null");
            } else {
                this.packageName = packageName;
            }

           this.component =null;
           this.flags = flags;
        }

        /**
         * Returns a string representation of this key.
         *
         */
        @Override
        public final String toString() {
            // The constructor guarantees an action, so this returns the action string.
            return action == null ? component.flattenToString() : action;
        }

        /**
         * Returns the package name this key was constructed with.
         */
        public final String getPackageName() {
            return packageName;
        }

        /**
         * Returns the service component of this key.
         */
        public final ComponentName getComponent() {
            return component;
        }

        /**
         * Returns the flags this key was constructed with.
         */
        public final int getFlags() {
            return flags;
        }

        /**
         * Returns a new {@link Intent} which can be used to bind
         * to the service this key refers to.
         */
        public final Intent buildIntent(final Context context) {
            // Action keys bind by action restricted to the package through setPackage; the
            // component form is used only when action is null.
            return action != null
                    ? new Intent(action).setPackage(packageName)
                    : new Intent().setComponent(component);
        }

        @Override
        public final int hashCode() {
            // Hashes the same four values that equals compares, with flags boxed into the array,
            // so equal keys give equal hashes.
            return Arrays.hashCode(new Object[]{action, packageName, component, flags});
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) return true;
            if (!(object instanceof ConnectionKey)) return false;

            final ConnectionKey that = (ConnectionKey) object;

            // Each reference field matches when both sides are the same reference, both null
            // included, or equal by equals; flags must match exactly. Example: (a, p, null, 0) and
            // (a, p, null, 1) differ only in flags and are unequal.
            if ((this.action != that.action && (this.action == null ||
                    !this.action.equals(that.action)))
                    || (this.packageName != that.packageName && (this.packageName == null ||
                    !this.packageName.equals(that.packageName)))
                    || (this.component != that.component && (this.component == null ||
                    !this.component.equals(that.component)))
                    || this.flags != that.flags) return false;

            return true;
        }
    }

    /**
     * Builds a fresh key that compares equal to one made with the same arguments; the trailing
     * string goes to unbindService unchanged.
     */
    public final void unbind(String action, String pkg, int flags, ServiceConnection connection, String s) {
        ConnectionKey key = new ConnectionKey(action, pkg, flags);
        unbindService(key, connection,s);

    }

    protected abstract void unbindService(ConnectionKey key, ServiceConnection connection, String s);

    protected abstract boolean bindService(ConnectionKey connectionKey, ServiceConnection connection, String s);

}
