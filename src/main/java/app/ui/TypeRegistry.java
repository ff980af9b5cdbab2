/*
 * Abstract Glide module whose package-only subclasses must return a non-null set of classes.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class TypeRegistry extends AppGlideModule{
    TypeRegistry(){}

    @NonNull
    public abstract Set<Class<?>> getClassSet();
}
