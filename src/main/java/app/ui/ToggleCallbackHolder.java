package app.ui;

/**
 * Adds no members; every implementer is an ApiClient.ConnectionCallbacks.
 */
public interface ToggleCallbackHolder extends ApiClient.ConnectionCallbacks {

}
