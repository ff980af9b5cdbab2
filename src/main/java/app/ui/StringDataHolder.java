package app.ui;

import com.google.android.gms.common.data.DataHolder;

public final class StringDataHolder extends DataHolder.u2cb {

    /**
     * The second argument is not used.
     */
    public StringDataHolder(String[] keys, String list) {
        // Only keys reach the superclass; the other two arguments are null.
        super(keys, null, null);
    }

}
