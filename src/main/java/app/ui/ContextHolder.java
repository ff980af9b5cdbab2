package app.ui;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClientImpl;

/**
 * Holds the application context, not the one passed in.
 */
public final class ContextHolder {

    final Context context;

    public ContextHolder(final Context context) {
        InstallReferrerClientImpl.u2ca.ˋ((Object) context);
        // Using the application context avoids keeping an Activity alive through this holder.
        final Context applicationContext = context.getApplicationContext();
        InstallReferrerClientImpl.u2ca.ˋ((Object) applicationContext);
        this.context = applicationContext;
    }
}
