/*
 * Applies a bitmap transformation to an animated GIF drawable. It runs the transformation on the
 * first frame, then attaches it to the drawable for the remaining frames. Equality, hashing and
 * the disk cache key all come from the wrapped transformation, so two instances that wrap equal
 * transformations count as the same for caching.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
   private final Transformation<Bitmap> wrapped;

   public GifFrameTransformation(Transformation<Bitmap> wrapped) {
      if (wrapped == null) {
         throw new NullPointerException("Argument must not be null");
      }
      this.wrapped = wrapped;
   }

   @Override
   @NonNull
   public final Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
      GifDrawable gifDrawable = resource.get();
      BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
      Bitmap bitmap = gifDrawable.getFirstFrame();
      // The first frame is wrapped with the app's bitmap pool so that the wrapped transformation
      // receives an ordinary Bitmap resource.
      Resource<Bitmap> bitmapResource = new BitmapResource(bitmap, bitmapPool);
      Resource<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
      // When the transformation returns a new resource, the untouched first-frame wrapper is
      // recycled; when it returns the same object, that object is still in use and is kept.
      if (!bitmapResource.equals(transformed)) {
         bitmapResource.recycle();
      }

      Bitmap transformedBitmap = transformed.get();
      Transformation<Bitmap> frameTransformation = this.wrapped;
      // The drawable is changed in place and the same resource is returned, so callers keep their
      // reference.
      gifDrawable.setFrameTransformation(frameTransformation, transformedBitmap);
      return resource;
   }

   @Override
   public final boolean equals(Object object) {
      boolean equal;
      if (object instanceof GifFrameTransformation) {
         GifFrameTransformation other = (GifFrameTransformation)object;
         equal = wrapped.equals(other.wrapped);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return wrapped.hashCode();
   }

   @Override
   public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      this.wrapped.updateDiskCacheKey(messageDigest);
   }
}
