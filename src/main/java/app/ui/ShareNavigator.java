package app.ui;

/**
 * What the score share screen's buttons ask of their screen.
 */
public interface ShareNavigator {
    void shareImage();

    void shareToFacebook();

    void shareToInstagram();

    void shareWithChooser();

    void closeScreen();
}
