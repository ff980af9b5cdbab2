package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-time tip drawn over the whole screen: the rest of the screen is dimmed and a card next to
 * the highlighted view tells what it does. A tap on the highlighted view or, when cancelable,
 * anywhere else closes it; a tap that can't close it is reported as blocked.
 */
public class ShowcaseView extends FrameLayout {

    /**
     * Hears how a showcase went away. Each method does nothing unless overridden.
     */
    public static class ShowcaseListener {
        /**
         * The user tapped the highlighted view.
         */
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        }

        /**
         * The user tapped outside the highlighted view of a cancelable showcase.
         */
        public void onShowcaseViewHide(ShowcaseView showcaseView) {
        }

        /**
         * A tap outside the highlighted view of a showcase that can't be cancelled.
         */
        public void onShowcaseViewTouchBlocked(ShowcaseView showcaseView, boolean blocked) {
        }
    }

    private final ShowcaseConfigBuilder config;
    private final ShowcaseListener listener;
    private final Rect targetBounds = new Rect();

    ShowcaseView(Context context, ShowcaseConfigBuilder config, ShowcaseListener listener) {
        super(context);
        this.config = config;
        this.listener = listener;
        if (config.dimBackground) {
            setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        }
        config.target.getGlobalVisibleRect(targetBounds);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        if (config.backgroundColorRes != 0) {
            card.setBackgroundColor(ContextCompat.getColor(context, config.backgroundColorRes));
        }
        int padding = config.paddingRes != 0 ? getResources().getDimensionPixelSize(config.paddingRes) : 0;
        card.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(config.title);
        if (config.titleColorRes != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, config.titleColorRes));
        }
        TextView descriptionView = new TextView(context);
        descriptionView.setText(config.description);
        card.addView(titleView);
        card.addView(descriptionView);

        // The card sits just below the highlighted view, inset by the margin on both sides.
        int margin = config.marginRes != 0 ? getResources().getDimensionPixelSize(config.marginRes) : 0;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.setMargins(margin, targetBounds.bottom + margin, margin, 0);
        addView(card, params);
    }

    /**
     * Shows the showcase over the activity's window and returns it.
     */
    public static ShowcaseView show(Activity activity, ShowcaseConfigBuilder config, ShowcaseListener listener) {
        ShowcaseView view = new ShowcaseView(activity, config, listener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.animated) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            view.startAnimation(fadeIn);
        }
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (targetBounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                hide();
                listener.onShowcaseViewDidHide(this);
            } else if (config.cancelable) {
                hide();
                listener.onShowcaseViewHide(this);
            } else {
                listener.onShowcaseViewTouchBlocked(this, true);
            }
        }
        // Every touch stays with the showcase, so nothing under it reacts while it is shown.
        return true;
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
