package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets each delivered value as the ImageView's bitmap.
 */
public final class ue27 extends u14bc {
    @Override
    protected final void ˊ(Object object) {
        ((ImageView) ॱ).setImageBitmap((Bitmap) object);
    }

    public ue27(ImageView imageview) {
        super(imageview);
    }
}
