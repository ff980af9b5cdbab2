package app.ui;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Version policy for a Play services dynamite module. It stores the local version in zziq and the
 * value returned by versions.zza in zzir, then sets zzis from comparing the two.
 */
public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(final Context context,
                                          final String moduleId,
                                          final DynamiteModule.VersionPolicy.zza versions)
            throws DynamiteModule.LoadingException {
        final DynamiteModule.VersionPolicy.zzb result = new DynamiteModule.VersionPolicy.zzb();
        result.zziq = versions.getLocalVersion(context, moduleId);
        // The flag given to zza depends only on whether a local version exists: it is false when
        // there is one and true when the local version is 0.
        if(result.zziq != 0) {
            result.zzir = versions.zza(context, moduleId, false);
        } else {
            result.zzir = versions.zza(context, moduleId, true);
        }
        // Both 0 gives zzis = 0. First ≥ second gives -1, so 5 and 5 give -1. First < second gives 1,
        // so 3 and 5 give 1.
        if(result.zziq == 0 && result.zzir == 0) {
            result.zzis = 0;
            return result;
        } else if(result.zziq >= result.zzir) {
            result.zzis = -1;
            return result;
        }
        result.zzis = 1;
        return result;
    }
}
