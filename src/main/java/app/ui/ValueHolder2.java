package app.ui;

import android.support.annotation.NonNull;

/**
 * Holds a single StatusHolder subtype value that is only ever set through setValue.
 */
public class ValueHolder2<T extends StatusHolder> {

    private T value;

    public final void setValue(@NonNull final T value) {
        this.value = value;
    }
}
