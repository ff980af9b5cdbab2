/*
 * Wraps an already-decoded Bitmap as a Glide Resource without doing any real decoding. handles
 * accepts every source. decode casts the source to Bitmap, throwing ClassCastException for any
 * other type, and ignores the requested width, height and options.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {

  @Override public boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
    return true;
  }

  @Override
  public Resource decode(@NonNull Object source, int outWidth, int outHeight,
                         @NonNull LoadOptions options) throws IOException {
    Bitmap bitmap = (Bitmap) source;
    return new BitmapResource(bitmap);
  }

  static final class BitmapResource implements Resource {
    private final Bitmap bitmap;

    BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull @Override public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @NonNull @Override public Object get() {
      return bitmap;
    }

    @Override public int getSize() {
      // The reported size is the bitmap's pixel byte count as computed by Glide's Util, so a cache
      // can weigh it against its limit.
      return Util.getBitmapByteSize(bitmap);
    }

    @Override public void recycle() {
    }
  }
}
