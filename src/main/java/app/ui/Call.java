package app.ui;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request of a service method that returns Call rather than Single. Nothing is sent until
 * subscribe or execute; each of them sends the request anew.
 */
public final class Call<T> {
    private final okhttp3.Call.Factory callFactory;
    private final Request request;
    private final Type responseType;
    private final GsonConverter converter;

    Call(okhttp3.Call.Factory callFactory, Request request, Type responseType, GsonConverter converter) {
        this.callFactory = callFactory;
        this.request = request;
        this.responseType = responseType;
        this.converter = converter;
    }

    /**
     * Sends the request on okhttp's own thread and reports there. The answer travels in the
     * response's result field.
     */
    public void subscribe(final ApiCallback<T> callback) {
        callFactory.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                T body;
                try {
                    body = read(response);
                } catch (Throwable t) {
                    callback.onError(t);
                    return;
                }
                callback.onSuccess(new ApiResponse<>(body, null));
            }
        });
    }

    /**
     * Sends the request on the calling thread and returns the answer.
     */
    T execute() throws IOException {
        return read(callFactory.newCall(request).execute());
    }

    @SuppressWarnings("unchecked")
    private T read(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message() + " from " + request.url());
        }
        return (T) converter.fromBody(response.body(), responseType);
    }
}
