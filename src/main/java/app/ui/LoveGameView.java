package app.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for the coin balance and the game's like text.
 */
public class LoveGameView extends AppCompatTextView {

    public LoveGameView(Context context) {
        super(context);
    }

    public LoveGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
