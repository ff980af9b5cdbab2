/*
 * Holds the application context taken from a given context, and rejects both a null input and a
 * null application context.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextHolder {

    final Context context;

    public ContextHolder(final Context context) {
        Preconditions.checkNotNull((Object) context);
        final Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull((Object) applicationContext);
        this.context = applicationContext;
    }
}
