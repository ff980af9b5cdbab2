/*
 * Passes a network response to TaskQueue.handleResponse, tagged with the request id fixed when the
 * listener was built.
 */
package app.ui;

import java.util.List;
import java.util.Map;

final class ResponseListener implements ResponseHandler {

    private final TaskQueue owner;
    private final String requestId;

    ResponseListener(final TaskQueue owner, final String requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void onResponse(final String url, final int httpResponseCode,
            final Throwable thrown, final byte[] body,
            final Map<String, List<String>> responseHeaders) {
        // Only the status code, error and body are forwarded; the url and response headers are
        // dropped.
        owner.handleResponse(httpResponseCode, thrown, body, requestId);
    }
}
