/*
 * Callbacks that receive a LifecycleCallbacks item when it is added or removed.
 */
package app.ui;

import android.support.annotation.NonNull;

public interface ItemChangeListener {

    void onItemAdded(@NonNull LifecycleCallbacks item);

    void onItemRemoved(@NonNull LifecycleCallbacks item);
}
