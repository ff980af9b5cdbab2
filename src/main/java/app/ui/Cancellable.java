package app.ui;

import android.support.annotation.Nullable;

/**
 * An operation that can be cancelled. Callback reports start, then failure or success, with the
 * keys and data source.
 */
public interface Cancellable {

    public interface Callback {
        void onStart();

        void onFailure(Key sourceKey, Exception exp, Request<?> request, DataSource dataSource);

        void onSuccess(Key sourceKey, @Nullable Object resultModel, Request<?> request, DataSource dataSource, Key originalKey);
    }

    void cancel();

    boolean isCancelled();
}
