package app.ui;

import android.support.annotation.NonNull;

/**
 * Creates a CacheStrategy from the given options; the result is never null.
 */
public interface FetcherFactory<T> extends DataHandler<Resource<T>> {
   @NonNull
   CacheStrategy create(@NonNull Options2 options);
}
