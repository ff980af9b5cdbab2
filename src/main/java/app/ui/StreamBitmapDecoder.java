/*
 * Decodes an InputStream source into a Bitmap resource. It wraps the stream in buffering and
 * exception-recording layers and hands it to Downsampler. The buffered stream draws its buffer
 * from the shared ArrayPool and is released afterwards only if this decoder created it. Read
 * errors are recorded rather than thrown mid-decode; ReleaseCallback checks for one after
 * decoding, returns the bitmap to the pool and rethrows.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ResourceDecoder {
    private final ArrayPool bytePool;
    private final Downsampler downsampler;

    @Override
    public final Resource<Bitmap> decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // The source is cast to InputStream, so a source of any other type throws
        // ClassCastException.
        return decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object object, @NonNull Options options) throws IOException {
        // This decoder accepts every source and every set of options.
        return true;
    }

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool bytePool) {
        this.downsampler = downsampler;
        this.bytePool = bytePool;
    }

    private Resource<Bitmap> decodeStream(@NonNull InputStream is, int requestedWidth, int requestedHeight, @NonNull Options options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream = false;
        // A stream that is already buffered is reused and still belongs to its caller, so the
        // finally block does not release it.
        if (is instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) is;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(is, this.bytePool);
            ownsBufferedStream = true;
        }
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        LimitedInputStream invalidatingStream = new LimitedInputStream(exceptionStream);
        ReleaseCallback callbacks = new ReleaseCallback(bufferedStream, exceptionStream);
        try {
            Resource<Bitmap> result = this.downsampler.decode(invalidatingStream, requestedWidth, requestedHeight, options, callbacks);
            return result;
        } finally {
            // The exception stream is always recycled. The buffered stream is released only when
            // it was created here, which gives its buffer back to the ArrayPool.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Rethrows an exception caught while reading the stream once decoding is done,
     * returning the decoded bitmap to the pool first.
     */
    static final class ReleaseCallback implements Downsampler.DecodeCallbacks {
        private final RecyclableBufferedInputStream bufferedStream;
        private final ExceptionCatchingInputStream exceptionStream;

        ReleaseCallback(RecyclableBufferedInputStream bufferedStream, ExceptionCatchingInputStream exceptionStream) {
            this.bufferedStream = bufferedStream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public final void onObtainBounds() {
            // Called once the image bounds have been read; it fixes the mark limit so the buffer
            // stops growing to allow a reset.
            bufferedStream.fixMarkLimit();
        }

        @Override
        public final void onDecodeComplete(BitmapPool pool, Bitmap bitmap) throws IOException {
            // This is non-null when a read failed during decoding, in which case the bitmap may
            // hold partial data.
            IOException streamException = exceptionStream.getException();
            if (streamException != null) {
                if (bitmap != null) {
                    // The caller never receives this bitmap, so its memory goes back to the pool
                    // for reuse.
                    pool.put(bitmap);
                }
                throw streamException;
            }
        }
    }
}
