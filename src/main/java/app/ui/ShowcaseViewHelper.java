package app.ui;

import android.view.View;

/**
 * A showcase of one view with a title and a description.
 */
public class ShowcaseViewHelper extends ShowcaseConfigBuilder {

    public ShowcaseViewHelper(View target, String title, String description) {
        super(target, title, description);
    }
}
