package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Picks the EncodeStrategy for the given options; the result is never null.
 */
public interface FetcherFactory<T> extends Encoder<Resource<T>> {
   @NonNull
   EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
