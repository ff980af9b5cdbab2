package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Turns a drawable into bytes: bitmaps go to bitmapTranscoder and encoded drawables go to
 * gifTranscoder.
 */
public final class DrawableToBytesTranscoder implements Transcoder<Drawable, byte[]> {
    private BitmapCache bitmapPool;
    private Transcoder<Bitmap, byte[]> bitmapTranscoder;
    private Transcoder<EncodedDrawable, byte[]> gifTranscoder;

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

    public DrawableToBytesTranscoder(@NonNull BitmapCache bitmapPool, @NonNull Transcoder<Bitmap, byte[]> bitmapTranscoder, @NonNull Transcoder<EncodedDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    @Nullable
    public final ResourceHandle<byte[]> transcode(@NonNull ResourceHandle<Drawable> toTranscode, @NonNull LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Transcoder<Bitmap, byte[]> resourceTranscoder = this.bitmapTranscoder;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapCache bitmapPool = this.bitmapPool;
            // A null bitmap is passed on as a null handle rather than wrapped.
            return resourceTranscoder.transcode(bitmap == null ? null : new BitmapHandle(bitmap, bitmapPool), options);
        } else if (drawable instanceof EncodedDrawable) {
            // The same handle is reused through a cast, because its drawable is already an
            // EncodedDrawable.
            return this.gifTranscoder.transcode((ResourceHandle<EncodedDrawable>) (ResourceHandle) toTranscode, options);
        } else {
            // Any other drawable type cannot be transcoded and gives null.
            return null;
        }
    }
}
