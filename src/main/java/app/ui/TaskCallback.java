/*
 * Base for a unit of work that subclasses supply through run.
 */
package app.ui;

public abstract class TaskCallback {
    public abstract void run();
}
