package app.ui;

import android.os.Parcelable;

/**
 * Implementers must satisfy all four supertypes, Parcelable included.
 */
@Deprecated
public interface LegacyState extends LifecycleCallbacks, LoaderContract, ConnectionListener, Parcelable
{

    public static interface BooleanCallback
    {
        abstract void onValueChanged(boolean flag);
    }
}
