package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public class ResourceHolder<T> implements Resource<T> {
    private T value;

    public ResourceHolder(){}

    public ResourceHolder(@NonNull T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        } else {
            this.value = value;
        }
    }

    @Override
    @NonNull
    public final Class<T> getResourceClass() {
        return (Class<T>) this.value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
