package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Turns a drawable into bytes: bitmaps go to bitmapTranscoder and encoded drawables go to
 * gifTranscoder.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private BitmapPool bitmapPool;
    private ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    /**
     * Pending result that runs doExecute against a service connection and turns remote failures
     * into a failed status.
     */
    public abstract static class ApiPendingResult<R extends StatusHolder, A extends ServiceApi.Connection> extends BasePendingResult<R> implements ResultListener {
        private final ServiceApi.ConnectionKey<A> clientKey;
        private final ServiceApi<?> api;

        protected abstract void doExecute(@NonNull A a) throws RemoteException;

        protected ApiPendingResult(@NonNull ServiceApi<?> apiKey, @NonNull ApiClient2 googleApiClient) {
            super(InstallReferrerClientImpl.u2ca.ॱ(googleApiClient, "GoogleApiClient must not be null"));
            InstallReferrerClientImpl.u2ca.ॱ(apiKey, "Api must not be null");
            this.clientKey = (ServiceApi.ConnectionKey<A>) apiKey.getConnectionKey();
            this.api = apiKey;
        }

        public final void execute(@NonNull A apiInstance) throws DeadObjectException {
            ServiceApi.Connection apiKey;
            // An ApiRequest is unwrapped so that doExecute receives the underlying connection.
            if (apiInstance instanceof ApiRequest) {
                ApiRequest apiRequest = (ApiRequest) apiInstance;
                apiKey = apiRequest.unwrap();
            } else {
                apiKey = apiInstance;
            }
            try {
                doExecute((A) apiKey);
            } catch (DeadObjectException e) {
                failWith(e);
                throw e;
            } catch (RemoteException e2) {
                failWith(e2);
            }
        }

        public final void setFailedResult(@NonNull Status status) {
            boolean z = false;
            if (!status.ˎ()) {
                z = true;
            }
            InstallReferrerClientImpl.u2ca.ˏ(z, "Failed result must not be success");
            R result = ˏ(status);
            ˋ(result);
            onPostResult(result);
        }

        /**
         * Hook run after a failed result is set; it does nothing by default.
         */
        protected void onPostResult(@NonNull R r) {
        }

        private void failWith(@NonNull RemoteException remoteException) {
            setFailedResult(new Status(8, remoteException.getLocalizedMessage(), null));
        }

        @Override
        public void onResult(Object obj) {
            // obj must be a StatusHolder of type R, or the cast throws.
            super.ˋ((R) (StatusHolder) obj);
        }
    }

    public interface ResultListener<R> {
        void onResult(R r);
    }

    /**
     * Leaves all fields null, so transcode needs the three-argument constructor.
     */
    public DrawableToBytesTranscoder() {
    }

    public DrawableToBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            ResourceTranscoder<Bitmap, byte[]> resourceTranscoder = this.bitmapTranscoder;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapPool bitmapPool = this.bitmapPool;
            // A null bitmap is passed on as a null handle rather than wrapped.
            return resourceTranscoder.transcode(bitmap == null ? null : new BitmapResource(bitmap, bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The same handle is reused through a cast, because its drawable is already a
            // GifDrawable.
            return this.gifTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
        } else {
            // Any other drawable type cannot be transcoded and gives null.
            return null;
        }
    }
}
