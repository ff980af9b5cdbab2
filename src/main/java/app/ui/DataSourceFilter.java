/*
 * Abstract filter over InterruptStatus callbacks: subclasses decide matches and may return a
 * Feature array or null.
 */
package app.ui;

import android.support.annotation.Nullable;

public abstract class DataSourceFilter extends BaseFilter {
    @Nullable
    public abstract Feature[] findFilters(InterruptStatus.Callback<?> paramCallback);

    public abstract boolean matches(InterruptStatus.Callback<?> paramCallback);

    public DataSourceFilter(int i) {
        super(i);
    }
}
