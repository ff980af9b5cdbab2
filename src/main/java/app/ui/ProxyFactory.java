package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Turns calls on a service interface (GameApi, ApiService, ScoreApi) into HTTP requests. The
 * proxies themselves are made by the callers with Proxy.newProxyInstance and a
 * ServiceInvocationHandler, which hands every call to invoke.
 * The method's annotation gives verb and path: @ApiEndpoint and @PostEndpoint post, @GetEndpoint
 * and @HttpMethod get. Arguments: @Body is sent as JSON, @Query joins the URL's query, @PathParam
 * fills {name} in the path, @Path2 is the whole URL, and @Part arguments make a multipart form when
 * the method is @Multipart.
 */
public final class ProxyFactory {
    private final HttpUrl baseUrl;
    private final List<GsonConverter> converterFactories;
    private final List<RxCallAdapter> callAdapterFactories;
    private final okhttp3.Call.Factory callFactory;

    private ProxyFactory(Builder builder) {
        baseUrl = builder.baseUrl;
        converterFactories = new ArrayList<>(builder.converterFactories);
        callAdapterFactories = new ArrayList<>(builder.callAdapterFactories);
        callFactory = builder.callFactory;
    }

    /**
     * Builds the request for method with args. A method returning Call gets it as is; any other
     * return type goes through the first call adapter that handles it (Single: RxCallAdapter).
     */
    public Object invoke(Method method, Object[] args) {
        String verb;
        String path;
        if (method.isAnnotationPresent(ApiEndpoint.class)) {
            verb = "POST";
            path = method.getAnnotation(ApiEndpoint.class).value();
        } else if (method.isAnnotationPresent(PostEndpoint.class)) {
            verb = "POST";
            path = method.getAnnotation(PostEndpoint.class).path();
        } else if (method.isAnnotationPresent(GetEndpoint.class)) {
            verb = "GET";
            path = method.getAnnotation(GetEndpoint.class).path();
        } else if (method.isAnnotationPresent(HttpMethod.class)) {
            verb = "GET";
            path = method.getAnnotation(HttpMethod.class).value();
        } else {
            throw new IllegalArgumentException("No endpoint annotation on " + method);
        }
        if (converterFactories.isEmpty()) {
            throw new IllegalStateException("No converter for " + method);
        }
        GsonConverter converter = converterFactories.get(0);
        MultipartBody.Builder parts = method.isAnnotationPresent(Multipart.class)
                ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        String url = null;
        Object body = null;
        List<String> queries = new ArrayList<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            Object arg = args[i];
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Path2) {
                    url = String.valueOf(arg);
                } else if (annotation instanceof Body) {
                    body = arg;
                } else if (annotation instanceof Query) {
                    if (arg != null) {
                        queries.add(((Query) annotation).value());
                        queries.add(String.valueOf(arg));
                    }
                } else if (annotation instanceof PathParam) {
                    path = path.replace("{" + ((PathParam) annotation).name() + "}", String.valueOf(arg));
                } else if (annotation instanceof Part && parts != null && arg != null) {
                    if (arg instanceof MultipartBody.Part) {
                        parts.addPart((MultipartBody.Part) arg);
                    } else {
                        parts.addFormDataPart(((Part) annotation).value(), null, (RequestBody) arg);
                    }
                }
            }
        }
        HttpUrl target = url != null ? baseUrl.resolve(url) : baseUrl.resolve(path);
        if (target == null) {
            throw new IllegalArgumentException("Malformed URL " + (url != null ? url : baseUrl + path) + " for " + method);
        }
        HttpUrl.Builder urlBuilder = target.newBuilder();
        for (int i = 0; i < queries.size(); i += 2) {
            urlBuilder.addQueryParameter(queries.get(i), queries.get(i + 1));
        }
        RequestBody requestBody = null;
        if (parts != null) {
            requestBody = parts.build();
        } else if (body != null) {
            requestBody = converter.toBody(body);
        } else if (verb.equals("POST")) {
            requestBody = RequestBody.create(null, new byte[0]);
        }
        Request request = new Request.Builder().url(urlBuilder.build()).method(verb, requestBody).build();

        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Return type must be Call<T> or Single<T>: " + method);
        }
        Class<?> rawType = (Class<?>) ((ParameterizedType) returnType).getRawType();
        Call<Object> call = new Call<>(callFactory, request,
                ((ParameterizedType) returnType).getActualTypeArguments()[0], converter);
        if (rawType == Call.class) {
            return call;
        }
        for (RxCallAdapter adapter : callAdapterFactories) {
            if (adapter.handles(rawType)) {
                return adapter.adapt(call);
            }
        }
        throw new IllegalArgumentException("No call adapter for " + returnType + " of " + method);
    }

    public static final class Builder {
        public final List<GsonConverter> converterFactories = new ArrayList<>();
        public final List<RxCallAdapter> callAdapterFactories = new ArrayList<>();
        /**
         * Sends the requests; a plain HttpCallFactory when left null.
         */
        public okhttp3.Call.Factory callFactory;
        private HttpUrl baseUrl;

        /**
         * Paths of the service methods are resolved against url, so it should end in "/".
         */
        public Builder baseUrl(String url) {
            HttpUrl parsed = HttpUrl.parse(Checks.checkNotNull(url, "baseUrl == null"));
            if (parsed == null) {
                throw new IllegalArgumentException("Illegal URL: " + url);
            }
            baseUrl = parsed;
            return this;
        }

        public ProxyFactory build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            if (callFactory == null) {
                callFactory = new HttpCallFactory();
            }
            return new ProxyFactory(this);
        }
    }
}
