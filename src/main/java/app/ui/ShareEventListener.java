/*
 * Declares no-argument callbacks that a share screen raises for user actions; implementers define
 * every behavior.
 */
package app.ui;

public interface ShareEventListener {

    void onShareAll();

    void onShareLink();

    void onSaveImage();

    void onShareChooser();

    void onShareFacebook();

    void onClose();

    void onRetry();

    void onShareInstagram();

    void onCaptureScreen();

    void onShowError();
}
