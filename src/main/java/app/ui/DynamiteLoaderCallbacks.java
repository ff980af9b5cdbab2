/*
 * Adapter that passes version lookups straight to DynamiteModule's static methods, so a
 * VersionPolicy such as DynamiteModuleSelector2 can query remote and local module versions through
 * it.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderCallbacks implements DynamiteModule.VersionPolicy.zza {

    /**
     * Forwards all three arguments unchanged to DynamiteModule.zza and returns its result.
     */
    @Override
    public final int zza(Context context, String moduleId, boolean forceStaging) throws DynamiteModule.LoadingException {
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }

    @Override
    public final int getLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}
