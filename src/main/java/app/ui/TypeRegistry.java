package app.ui;

import android.support.annotation.NonNull;

import java.util.Set;

public abstract class TypeRegistry extends BaseRegistry{
    /**
     * The package-private constructor keeps subclasses inside app.ui.
     */
    TypeRegistry(){}

    @NonNull
    public abstract Set<Class<?>> getClassSet();
}
