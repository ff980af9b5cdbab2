package app.ui;

/**
 * The answer to one permission request: granted when every permission asked for is granted;
 * shouldShowRationale when a refused one may still be asked again.
 */
public final class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
