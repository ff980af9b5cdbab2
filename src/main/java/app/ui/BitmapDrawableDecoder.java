/*
 * Turns decoded bitmaps into BitmapDrawable resources and also hosts static factories that build
 * HTTP proxy clients. handles and decode both ask the wrapped Bitmap decoder. decode then pairs
 * any bitmap it gets with the stored Resources. The three factories follow one recipe: a call
 * factory with a 50 second connect timeout, a 70 second read timeout and one interceptor, a Gson
 * converter, and a call adapter built on the RxJava io scheduler. They differ only in base URL
 * and, for the header variant, in the interceptor.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
   public static ScoreApi imageApiService;
   public static ApiService gameApiService;
   public static GameApi apiService;
   private Resources resources;
   private ResourceDecoder<DataType, Bitmap> bitmapDecoder;

   /**
    * Leaves resources and bitmapDecoder null, so handles and decode need an instance built with
    * the two-argument constructor.
    */
   public BitmapDrawableDecoder() {
   }

   /**
    * Serves createApiRetrofit and createGameRetrofit; each call returns a new HttpCallFactory, so
    * the two proxies never share one client object.
    */
   private static HttpCallFactory createHttpClient() {
      HttpCallFactory.Builder builder = new HttpCallFactory.Builder();
      builder.connectTimeout = HttpUtil.checkDuration("timeout", 50L, TimeUnit.SECONDS);
      builder.readTimeout = HttpUtil.checkDuration("timeout", 70L, TimeUnit.SECONDS);
      DefaultInterceptor interceptor = new DefaultInterceptor();
      builder.interceptors.add(interceptor);
      return new HttpCallFactory(builder);
   }

   public static ProxyFactory createApiRetrofit() {
      ProxyFactory.Builder builder = new ProxyFactory.Builder().baseUrl("https://api.backend.example/");
      Gson gson = new Gson();
      GsonConverter converter = new GsonConverter(gson);
      // Each factory is null-checked before it enters its builder list; a null throws here with
      // the given message.
      builder.converterFactories.add(Checks.checkNotNull(converter, "factory == null"));
      Scheduler scheduler = Schedulers.io();
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      }
      RxCallAdapter callAdapter = new RxCallAdapter(scheduler);
      builder.callAdapterFactories.add(Checks.checkNotNull(callAdapter, "factory == null"));
      builder.callFactory = Checks.checkNotNull(Checks.checkNotNull(createHttpClient(), "client == null"), "factory == null");
      return builder.build();
   }

   public static ProxyFactory createGameRetrofit() {
      // Same setup as createApiRetrofit except for the base URL, so this proxy's requests resolve
      // against the content host.
      ProxyFactory.Builder builder = new ProxyFactory.Builder().baseUrl("https://content.backend.example/");
      Gson gson = new Gson();
      GsonConverter converter = new GsonConverter(gson);
      builder.converterFactories.add(Checks.checkNotNull(converter, "factory == null"));
      Scheduler scheduler = Schedulers.io();
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      }
      RxCallAdapter callAdapter = new RxCallAdapter(scheduler);
      builder.callAdapterFactories.add(Checks.checkNotNull(callAdapter, "factory == null"));
      builder.callFactory = Checks.checkNotNull(Checks.checkNotNull(createHttpClient(), "client == null"), "factory == null");
      return builder.build();
   }

   /**
    * Builds its client inline rather than through createHttpClient so that it can add
    * HeaderInterceptor in place of DefaultInterceptor; timeouts, converter and call adapter match
    * the other two factories.
    */
   public static ProxyFactory createApiRetrofitWithHeaders() {
      HttpCallFactory.Builder clientBuilder = new HttpCallFactory.Builder();
      clientBuilder.connectTimeout = HttpUtil.checkDuration("timeout", 50L, TimeUnit.SECONDS);
      clientBuilder.readTimeout = HttpUtil.checkDuration("timeout", 70L, TimeUnit.SECONDS);
      HeaderInterceptor interceptor = new HeaderInterceptor();
      clientBuilder.interceptors.add(interceptor);
      ProxyFactory.Builder builder = new ProxyFactory.Builder().baseUrl("https://api.backend.example/");
      Gson gson = new Gson();
      GsonConverter converter = new GsonConverter(gson);
      builder.converterFactories.add(Checks.checkNotNull(converter, "factory == null"));
      Scheduler scheduler = Schedulers.io();
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      }
      RxCallAdapter callAdapter = new RxCallAdapter(scheduler);
      builder.callAdapterFactories.add(Checks.checkNotNull(callAdapter, "factory == null"));
      builder.callFactory = Checks.checkNotNull(Checks.checkNotNull(new HttpCallFactory(clientBuilder), "client == null"), "factory == null");
      return builder.build();
   }

   /**
    * A null Resources throws before the decoder is checked, so neither field is set in that case.
    */
   public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
      if (resources == null) {
         throw new NullPointerException("Argument must not be null");
      }
      this.resources = resources;
      if (bitmapDecoder == null) {
         throw new NullPointerException("Argument must not be null");
      }
      this.bitmapDecoder = bitmapDecoder;
   }

   @Override
   public final boolean handles(@NonNull DataType source, @NonNull LoadOptions options) throws IOException {
      return bitmapDecoder.handles(source, options);
   }

   @Override
   public final Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull LoadOptions options) throws IOException {
      // A null from the wrapped decoder is passed on as null rather than wrapped; otherwise the
      // drawable resource pairs the bitmap resource with the Resources given at construction.
      Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
      Resources resources = this.resources;
      return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
   }
}
