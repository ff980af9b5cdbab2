package app.ui;

/**
 * Implemented by ProfileActivity and set on ProfileViewModel; ProfileBinding calls it on the
 * screen's clicks. Each share gets the platform's share text followed by the referral text.
 */
public interface ProfileNavigator {
    /**
     * The back arrow.
     */
    void onBack();

    /**
     * The profile picture or the edit icon: opens the profile editor.
     */
    void onClose();

    /**
     * The info icon: opens the info card.
     */
    void onInfo();

    /**
     * The share button: opens the share screen.
     */
    void onShare();

    void shareOnFacebook(String message);

    void shareOnInstagram(String message);

    void shareOnOtherApps(String message);

    void shareOnWhatsapp(String message);
}
