package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public final class DrawableImageTarget
  extends u14bc
{
  @Override
  protected final void ˊ(@Nullable Object resource) {
    Drawable drawable = (Drawable)resource;
    ((ImageView)ॱ).setImageDrawable(drawable);
  }
  
  public DrawableImageTarget(ImageView view)
  {
    super(view);
  }
}
