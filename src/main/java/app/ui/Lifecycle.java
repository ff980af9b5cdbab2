package app.ui;

/**
 * Implementers receive start and stop notifications only, with no state passed.
 */
public interface Lifecycle {
    void onStart();

    void onStop();
}
