package app.ui;

/**
 * An action kept to be run later through execute().
 */
abstract class PendingAction {
    public abstract void execute();
}
