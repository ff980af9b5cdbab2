package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public class HostActivityWrapper {
    private final Object host;

    public HostActivityWrapper(Activity activity) {
        // Null is rejected here, so host is always an Activity and isActivity is always true.
        if (activity == null) {
            throw new NullPointerException(String.valueOf("Activity must not be null"));
        }
        this.host = activity;
    }

    public final boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    public final Activity getActivity() {
        return (Activity) this.host;
    }

    /**
     * Throws ClassCastException unless isFragmentActivity is true.
     */
    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) this.host;
    }
}
