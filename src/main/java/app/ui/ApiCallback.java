package app.ui;

/**
 * Receives the outcome of Call.subscribe: onSuccess with the answer of a 2xx response, onError for
 * a failed connection, any other status or an unreadable body.
 */
public interface ApiCallback<T> {

    void onSuccess(ApiResponse<T> response);

    void onError(Throwable e);
}
