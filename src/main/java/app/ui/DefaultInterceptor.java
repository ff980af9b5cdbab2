package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor of the plain client (createApiRetrofit, createGameRetrofit): hands each request
 * on unchanged, unlike HeaderInterceptor.
 */
public final class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
