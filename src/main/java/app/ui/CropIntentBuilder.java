/*
 * Wraps one Intent whose data is the first Uri and whose "output" extra is the second Uri.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

public final class CropIntentBuilder {
    public Intent intent = new Intent();

    public CropIntentBuilder(Uri uri, Uri uri2) {
        this.intent.setData(uri);
        this.intent.putExtra("output", uri2);
    }
}
