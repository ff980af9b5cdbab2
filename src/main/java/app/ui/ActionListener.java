/*
 * Callback with a single no-argument method, onAction, fired for an action.
 */
package app.ui;

public interface ActionListener {
    void onAction();
}
