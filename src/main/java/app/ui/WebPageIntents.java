package app.ui;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a web page (terms, privacy policy, FAQ) in the browser, with the page's title.
 */
public final class WebPageIntents {
    private WebPageIntents() {
    }

    public static Intent create(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return intent;
    }
}
