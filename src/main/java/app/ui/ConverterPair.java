/*
 * Bundles a RemoteOperation, exposed as serializer, with an ApiTask, exposed as converter, both
 * keyed by ApiKey.Key, in final public fields.
 */
package app.ui;

import android.support.annotation.NonNull;

public final class ConverterPair {

    public final RemoteOperation<ApiKey.Key, ?> serializer;
    public final ApiTask<ApiKey.Key, ?> converter;

    public ConverterPair(@NonNull RemoteOperation<ApiKey.Key, ?> RemoteOperation,
                         @NonNull ApiTask<ApiKey.Key, ?> ApiTask) {
        this.converter = ApiTask;
        this.serializer = RemoteOperation;
    }
}
