/*
 * Converts a decoded bitmap resource into an encoded byte array for Glide's transcode step. It
 * compresses the bitmap into an in-memory stream using the configured format, which the public
 * constructor sets to JPEG.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder
        implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG);
    }

    private BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat format) {
        this.format = format;
        this.quality = 100;
    }

    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Compresses at full quality into a growable in-memory stream, which needs no closing
        // because it holds only memory.
        toTranscode.get().compress(this.format, 100, os);
        // Releases the input only after compress has finished reading it, since the bitmap is not
        // needed once its bytes are copied.
        toTranscode.recycle();
        return new ByteArrayFetcher(os.toByteArray());
    }
}
