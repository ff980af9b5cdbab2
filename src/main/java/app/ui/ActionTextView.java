package app.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for the amounts and actions of the entry, reward and played-game rows.
 */
public class ActionTextView extends AppCompatTextView {

    public ActionTextView(Context context) {
        super(context);
    }

    public ActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
