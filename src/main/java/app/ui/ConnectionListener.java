/*
 * Gives connection listeners their own type, adding nothing to ApiKey.Listener.
 */
package app.ui;

public interface ConnectionListener extends ApiKey.Listener {
}
