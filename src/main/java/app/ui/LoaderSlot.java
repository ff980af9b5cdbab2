/*
 * Immutable holder of a Glide Key, an int index and a DataFetcher; it does nothing beyond exposing
 * the three values.
 */
package app.ui;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;


public final class LoaderSlot {
    public final Key key;
    public final int index;
    public final DataFetcher<?> request;

    public LoaderSlot(Key key, int index, DataFetcher<?> request) {
        this.key = key;
        this.index = index;
        this.request = request;
    }
}
