package app.ui;

public abstract class ParcelableBase implements LegacyState {

    /**
     * Final and always 0, so no subclass can report other contents.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}
