package app.ui;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a web page (privacy policy, terms, FAQ) in a browser the user picks.
 */
public final class WebPageIntents {

    private WebPageIntents() {
    }

    /**
     * A chooser titled title for viewing url.
     */
    public static Intent create(String title, String url) {
        return Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title);
    }
}
