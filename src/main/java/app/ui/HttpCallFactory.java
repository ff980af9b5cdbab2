package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client behind the service proxies: an okhttp client with the builder's timeouts and
 * interceptors, followed by BackendUrl, which points the calls at talvaro.backend when it is set.
 */
public final class HttpCallFactory implements okhttp3.Call.Factory {
    private final OkHttpClient client;

    public HttpCallFactory() {
        this(new Builder());
    }

    public HttpCallFactory(Builder builder) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        clientBuilder.addInterceptor(new BackendUrl());
        client = clientBuilder.build();
    }

    @Override
    public okhttp3.Call newCall(Request request) {
        return client.newCall(request);
    }

    public static final class Builder {
        /**
         * Timeouts in milliseconds, as HttpUtil.checkDuration gives them; 10 s each unless set.
         */
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public final List<Interceptor> interceptors = new ArrayList<>();
    }
}
