package app.ui;

import java.util.Map;

interface HeadersConsumer {
    void setHeaders(Map<String, String> headers);
}
