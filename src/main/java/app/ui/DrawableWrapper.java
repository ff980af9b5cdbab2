/*
 * Abstract Glide resource around one non-null drawable. get returns a new copy built from the
 * drawable's constant state, so each caller can change bounds or state without touching the
 * others. initialize prepares the bitmap, or a GIF's first frame, before it is drawn.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableWrapper<T extends Drawable>
        implements Resource, Initializable {

    @Override
    @NonNull
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();

        // Without a ConstantState the same instance is shared by every caller.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    protected final T drawable;

    public DrawableWrapper(T drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }

        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        // Prepare the backing bitmap ahead of the first draw.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
