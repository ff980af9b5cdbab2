package app.ui;

/**
 * Shows a dialog and tells callback when it goes away.
 */
final class DialogController {
    LifecycleCallbacks callback;
}
