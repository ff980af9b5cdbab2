package app.ui;

/**
 * Adds no members; every implementer is an ApiClient2.ConnectionCallbacks.
 */
public interface ToggleCallbackHolder extends ApiClient2.ConnectionCallbacks {

}
