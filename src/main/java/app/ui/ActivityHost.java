package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Gives lifecycle callbacks their host activity; callbacks are stored and found by string key.
 */
public interface ActivityHost {
    Activity getActivity();

    <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

    void addCallback(String str, @NonNull LifecycleCallback lifecycleCallback);

    void startActivityForResult(Intent intent, int i);
}
