package app.ui;

/**
 * The answer to one request for a set of permissions: granted when every one is granted; otherwise
 * denied, with shouldShowRationale when the system would still explain a refused one, and
 * permanentlyDenied when it would not (the user has to allow it in the app's settings).
 */
public final class PermissionResult {
    public final boolean granted;
    public final boolean denied;
    public final boolean shouldShowRationale;
    public final boolean permanentlyDenied;

    PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.denied = !granted;
        this.shouldShowRationale = !granted && shouldShowRationale;
        this.permanentlyDenied = !granted && !shouldShowRationale;
    }
}
