/*
 * Callback that receives one non-null result of a StatusHolder subtype.
 */
package app.ui;

import android.support.annotation.NonNull;

public interface ResultCallback2<R extends StatusHolder> {
    void onResult(@NonNull R result);
}
