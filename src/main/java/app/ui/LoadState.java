/*
 * Plain mutable holder for cancel, completion and load flags plus a Payload result.
 */
package app.ui;

public final class LoadState {

    public boolean isCancelled;

    public boolean isCompleted;

    public Payload result;

    public boolean isLoaded;
}
