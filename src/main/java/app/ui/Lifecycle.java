package app.ui;

/**
 * Navigator of the blocked-user screen: its two actions, with no state passed.
 */
public interface Lifecycle {
    void contactSupport();

    void restartApp();
}
