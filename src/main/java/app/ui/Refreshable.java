/*
 * Declares a single no-argument refresh() callback for components that can be refreshed.
 */
package app.ui;

public interface Refreshable {
    void refresh();
}
