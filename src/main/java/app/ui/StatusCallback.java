/*
 * Callback interface with two no-argument methods, onConnected and onDisconnected.
 */
package app.ui;

public interface StatusCallback {

    void onConnected();

    void onDisconnected();

}
