/*
 * Marker interface that adds nothing beyond ApiHost.Callback.
 */
package app.ui;

public interface LoaderContract extends ApiHost.Callback {}
