package app.ui;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleSelector implements DynamiteModule.If {

    @Override
    public final DynamiteModule.If.u2ca ˋ(final Context context,
                                          final String moduleId,
                                          final DynamiteModule.If.u2cb versions)
            throws DynamiteModule.LoadingException {
        final DynamiteModule.If.u2ca result = new DynamiteModule.If.u2ca();
        result.ˋ = versions.ˋ(context, moduleId);
        // The boolean passed to the second lookup is true only when the first lookup returned 0.
        if(result.ˋ != 0) {
            result.ˊ = versions.ॱ(context, moduleId, false);
        } else {
            result.ˊ = versions.ॱ(context, moduleId, true);
        }
        // Both 0 gives ˏ = 0. First ≥ second gives -1, so 5 and 5 give -1. First < second gives 1,
        // so 3 and 5 give 1.
        if(result.ˋ == 0 && result.ˊ == 0) {
            result.ˏ = 0;
            return result;
        } else if(result.ˋ >= result.ˊ) {
            result.ˏ = -1;
            return result;
        }
        result.ˏ = 1;
        return result;
    }
}
