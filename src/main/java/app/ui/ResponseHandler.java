package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of one HTTP request.
 */
interface ResponseHandler {
    void onResponse(String url, int httpResponseCode, Throwable thrown, byte[] body,
            Map<String, List<String>> responseHeaders);
}
