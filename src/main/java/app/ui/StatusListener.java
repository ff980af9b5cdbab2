/*
 * Callback pair reporting whether an operation succeeded or failed.
 */
package app.ui;

public interface StatusListener {
    void onSuccess();

    void onFailure();
}
