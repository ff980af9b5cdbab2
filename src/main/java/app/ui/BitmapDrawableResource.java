/*
 * Adapts a Glide resource that holds a Bitmap so it can be handed out as a BitmapDrawable. get
 * builds the drawable from the stored Resources and the wrapped bitmap. Size, recycling and
 * initialization are passed on to the wrapped resource, so its lifetime still governs the bitmap.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableResource implements Resource, Initializable {

    private final Resources resources;
    private final Resource<Bitmap> resource;

    @NonNull
    @Override
    public final Object get() {
        // A new BitmapDrawable is made on every call, each one wrapping whatever bitmap the
        // wrapped resource returns.
        return new BitmapDrawable(resources, this.resource.get());
    }

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource){
        // Null arguments throw here, when the object is built, rather than on first use.
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        if (resource == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resource = resource;
    }

    /**
     * Class type this resource represents.
     */
    @NonNull
    @Override
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    /**
     * Get size of the resource.
     *
     */
    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    /**
     * Recycles the wrapped bitmap resource.
     */
    @Override
    public final void recycle() {
        this.resource.recycle();
    }

    @Override
    public final void initialize() {
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}
