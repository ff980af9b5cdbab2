/*
 * Declares a cancel-and-query contract, plus a Callback that a loader notifies on start, on
 * failure with the source key and fetcher, and on success with the loaded object and both keys.
 */
package app.ui;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface Cancellable {

    public interface Callback {
        void onStart();

        void onFailure(Key sourceKey, Exception exp, DataFetcher<?> request, DataSource dataSource);

        void onSuccess(Key sourceKey, @Nullable Object resultModel, DataFetcher<?> request, DataSource dataSource, Key originalKey);
    }

    void cancel();

    boolean isCancelled();
}
