package app.ui;

/**
 * A container for a counter and an enabled flag.
 */
public final class StateHolder {
    /**
     * Both fields are public and unsynchronized, and they start as 0 and false.
     */
    public int count;
    public boolean enabled;
}
