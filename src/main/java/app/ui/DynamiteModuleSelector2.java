/*
 * Version policy that asks for the remote module version first, passing true as the third
 * argument, and falls back to the local version only when that lookup returns 0.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleSelector2 implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.zzb result = new DynamiteModule.VersionPolicy.zzb();
        result.zzir = versions.zza(context, moduleId, true);
        if (result.zzir != 0) {
            // zzis becomes 1 when the remote version is chosen and -1 when only a local one
            // exists. When both versions are 0 it is not set here.
            result.zzis = 1;
            return result;
        } else {
            // No remote module available, fall back to the local one
            result.zziq = versions.getLocalVersion(context, moduleId);
            if (result.zziq != 0) {
                result.zzis = -1;
            }

            return result;
        }
    }
}
