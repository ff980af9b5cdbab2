package app.ui;

import android.support.annotation.NonNull;

/**
 * Both fields are final and set once. serializer holds the RemoteOperation and converter the
 * ApiTask.
 */
public final class ConverterPair {

    public final RemoteOperation<RequestModel.RequestParams, ?> serializer;
    public final ApiTask<RequestModel.RequestParams, ?> converter;

    public ConverterPair(@NonNull RemoteOperation<RequestModel.RequestParams, ?> RemoteOperation,
                         @NonNull ApiTask<RequestModel.RequestParams, ?> ApiTask) {
        this.converter = ApiTask;
        this.serializer = RemoteOperation;
    }
}
