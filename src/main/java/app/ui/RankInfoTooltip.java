package app.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tip under the result screen's rank-info icon. Hidden until show(); a tap hides it again.
 */
public class RankInfoTooltip extends AppCompatTextView {

    public RankInfoTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
