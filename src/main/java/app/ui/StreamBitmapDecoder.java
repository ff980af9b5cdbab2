package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ResourceDecoder {
    private final ArrayPool bytePool;
    private final Downsampler downsampler;

    @Override
    public final Resource<Bitmap> decode(@NonNull Object source, int width, int height, @NonNull Options2 options) throws IOException {
        return decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object object, @NonNull Options2 options) throws IOException {
        return true;
    }

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool bytePool) {
        this.downsampler = downsampler;
        this.bytePool = bytePool;
    }

    private Resource<Bitmap> decodeStream(@NonNull InputStream is, int requestedWidth, int requestedHeight, @NonNull Options2 options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream = false;
        if (is instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) is;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(is, this.bytePool);
            ownsBufferedStream = true;
        }
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.ॱ(bufferedStream);
        LimitedInputStream invalidatingStream = new LimitedInputStream(exceptionStream);
        ReleaseCallback callbacks = new ReleaseCallback(bufferedStream, exceptionStream);
        try {
            Resource<Bitmap> result = this.downsampler.ˎ(invalidatingStream, requestedWidth, requestedHeight, options, callbacks);
            return result;
        } finally {
            exceptionStream.ˎ();
            if (ownsBufferedStream) {
                bufferedStream.ˋ();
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
        public final void ˊ() {
            bufferedStream.ˊ();
        }

        @Override
        public final void ॱ(ReusableBitmapPool pool, Bitmap bitmap) throws IOException {
            IOException streamException = exceptionStream.ˎ;
            if (streamException != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw streamException;
            }
        }
    }
}
