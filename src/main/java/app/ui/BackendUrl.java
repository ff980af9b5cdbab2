package app.ui;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app's server calls at a server on this machine. When the system property
 * talvaro.backend is set (for example http://127.0.0.1:8089), an http(s) URL whose host ends in
 * ".example" becomes ${talvaro.backend}/host/path?query, so each original host keeps its own path
 * prefix there. When the property is unset, URLs are left as they are.
 * HttpCallFactory adds this interceptor to every client; code that opens a full URL outside okhttp
 * passes it through rewrite(String) first.
 */
public final class BackendUrl implements Interceptor {
    public static final String PROPERTY = "talvaro.backend";

    /**
     * Returns url rewritten as described above; null, unparsable and non-http(s) URLs come back
     * unchanged.
     */
    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl target = rewrite(parsed);
        return target == parsed ? url : target.toString();
    }

    public static HttpUrl rewrite(HttpUrl url) {
        String backend = System.getProperty(PROPERTY);
        // HttpUrl keeps the host in lower case.
        if (backend == null || backend.isEmpty() || !url.host().endsWith(".example")) {
            return url;
        }
        while (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        String query = url.encodedQuery();
        HttpUrl target = HttpUrl.parse(backend + "/" + url.host() + url.encodedPath()
                + (query == null ? "" : "?" + query));
        return target == null ? url : target;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        if (target != request.url()) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
