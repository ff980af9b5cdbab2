/*
 * Callback with one method that receives a Progress object.
 */
package app.ui;

public interface ResultCallback {
    void deliver(Progress progress);
}
