package app.ui;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleSelector2 implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.remoteVersion = versions.ॱ(context, moduleId, true);
        // A nonzero remote version wins outright, and the local version is then never queried.
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        } else {
            // No remote module available, fall back to the local one
            result.localVersion = versions.getLocalVersion(context, moduleId);
            if (result.localVersion != 0) {
                // If both versions are 0, selection stays at its default value.
                result.selection = -1;
            }

            return result;
        }
    }
}
