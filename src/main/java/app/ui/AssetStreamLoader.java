/*
 * Supplies Glide with an asset stream. The fetcher base class calls loadResource to open the asset
 * for the stored path, close to release it, and getDataClass to declare InputStream as the data
 * type.
 */
package app.ui;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an asset as an InputStream, which close later closes.
 */
public final class AssetStreamLoader extends AssetPathFetcher {
    public AssetStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    // Opens the asset through a method resolved at runtime; the cause of a failed call is rethrown unchecked
    @Override
    protected final Object loadResource(AssetManager assetManager, String str) throws IOException {
        try {
            try {
                return ((Class) ReflectionUtil.resolveClass(4, '\0', 0))
                        .getMethod("\u02cb", AssetManager.class, String.class)
                        .invoke(null, new Object[]{assetManager, str});
            } catch (Throwable th) {
                // A reflective invoke wraps the target's exception, so the cause is rethrown to
                // surface what the invoked method actually threw; a failure with no cause is
                // rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    protected final void close(Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping, because the cast to T is erased at
     * runtime; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
