package app.ui;

/**
 * A result holding one int, as ParcelableIntCreator reads it from field 1.
 */
public final class StatusResult3 {
    public final int value;

    public StatusResult3(int value) {
        this.value = value;
    }
}
