/*
 * Minimal action contract; whatever holds a Task runs it through execute.
 */
package app.ui;

public interface Task {
    void execute();
}
