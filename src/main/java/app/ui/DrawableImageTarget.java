/*
 * Glide target that shows a loaded resource in an ImageView; setResource casts it to Drawable, and
 * null clears the image.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class DrawableImageTarget
  extends ImageViewTarget
{
  @Override
  protected final void setResource(@Nullable Object resource) {
    Drawable drawable = (Drawable)resource;
    ((ImageView)view).setImageDrawable(drawable);
  }
  
  public DrawableImageTarget(ImageView view)
  {
    super(view);
  }
}
