package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * T is the input type and Z the decoded resource type. decode may return null as well as throw
 * IOException.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns true if this decoder can decode the given source with the given options.
     */
    boolean handles(@NonNull T source, @NonNull LoadOptions options) throws IOException;

    /**
     * Decodes the given source to a resource of the requested size, or returns null.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull LoadOptions options) throws IOException;

}
