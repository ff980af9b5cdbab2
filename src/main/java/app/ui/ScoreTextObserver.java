/*
 * LiveData observer that casts each emitted value to String and binds it into the activity's
 * titleText through BindingAdapters.
 */
package app.ui;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ScoreTextObserver implements Observer {
    private ScoreShareActivity activity;

    ScoreTextObserver(ScoreShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        String score = (String) value;
        BindingAdapters.bindText(activity.binding.titleText, score);
    }
}
