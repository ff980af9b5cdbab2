/*
 * Glide ImageView target that casts each loaded resource to a Bitmap and sets it on the wrapped
 * ImageView.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class ue27 extends ImageViewTarget {
    @Override
    protected final void setResource(Object object) {
        ((ImageView) view).setImageBitmap((Bitmap) object);
    }

    public ue27(ImageView imageview) {
        super(imageview);
    }
}
