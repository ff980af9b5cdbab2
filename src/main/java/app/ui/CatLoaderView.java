/*
 * Animated loading view built from an inflated layout with a spinning mouse view, two spinning
 * eyes, two eyelids and a typewriter text field. initView creates three endless 2-second rotations
 * and hooks the mouse rotation so each repeat restarts both eyelid animators. setVisibility is the
 * only control. VISIBLE attaches the rotations, restarts stopped eyelids and begins typing the
 * current text, while any other value resets everything and restores the full text. Failures in
 * both methods are swallowed, so a broken layout leaves a partly set up or empty view instead of
 * crashing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.talvaro.R;

public class CatLoaderView extends RelativeLayout {

    private TypewriterEditText textView;
    /**
     * Their animator, started and stopped members are driven directly from this class.
     */
    EyelidView eyelidLeft;
    EyelidView eyelidRight;
    private View eyeLeftView;
    private View mouseView;
    private Animation mouseAnimation;
    private View eyeRightView;
    private Animation eyeLeftAnimation;
    private Animation eyeRightAnimation;

    public CatLoaderView(Context context) {
        super(context);
        initView(context);
    }

    public CatLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CatLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated without attaching and is added only as the last step, so if any
     * earlier step throws, the outer catch leaves this view with no children.
     */
    private void initView(Context context) {
        try {
            RelativeLayout inflatedView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_cat_loader, this, false);
            // If building the rotations fails, mouseAnimation stays null and setAnimationListener
            // below throws, ending initView before addView.
            try {
                // Rotating from 360 to 0 degrees around the view's centre turns it
                // counter-clockwise; infinite repeats at 2000 ms give one full turn every two
                // seconds.
                mouseAnimation = new RotateAnimation(360f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                mouseAnimation.setRepeatCount(RotateAnimation.INFINITE);
                mouseAnimation.setDuration(2000);
                eyeLeftAnimation = new RotateAnimation(360f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                eyeLeftAnimation.setRepeatCount(RotateAnimation.INFINITE);
                eyeLeftAnimation.setDuration(2000);
                eyeRightAnimation = new RotateAnimation(360f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                eyeRightAnimation.setRepeatCount(RotateAnimation.INFINITE);
                eyeRightAnimation.setDuration(2000);
                // One shared linear interpolator keeps the speed constant, so repeats join without
                // visible easing.
                LinearInterpolator inte = new LinearInterpolator();
                mouseAnimation.setInterpolator(inte);
                eyeLeftAnimation.setInterpolator(inte);
                eyeRightAnimation.setInterpolator(inte);
            } catch (Throwable ignore) {
            }
            mouseView = inflatedView.findViewById(R.id.mouse);
            eyeLeftView = inflatedView.findViewById(R.id.eye_left);
            eyeRightView = inflatedView.findViewById(R.id.eye_right);

            eyelidLeft = inflatedView.findViewById(R.id.eyelid_left);
            eyelidLeft.setColor(android.graphics.Color.parseColor("#ECA75D"));
            eyelidLeft.setFromFull(true);

            eyelidRight = inflatedView.findViewById(R.id.eyelid_right);
            eyelidRight.setColor(Color.parseColor("#ECA75D"));
            eyelidRight.setFromFull(true);


            textView = inflatedView.findViewById(R.id.graduallyTextView);
            if (!TextUtils.isEmpty(null)) {
                textView.setText(null);
            }

            // The captured reference lets the anonymous listener reach this view's eyelid fields.
            final CatLoaderView self = this;
            mouseAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // blink on every full turn
                    self.eyelidLeft.animator.start();
                    self.eyelidRight.animator.start();
                }
            });

            addView(inflatedView);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call comes first, so the visibility change takes effect even if the
        // animation handling below throws.
        super.setVisibility(visibility);
        try {
            if(  visibility == android.view.View.VISIBLE) {
                // Each rotation is attached to its view and, since it repeats forever, keeps
                // running until the other branch clears it.
                mouseView.setAnimation(mouseAnimation);
                eyeLeftView.setAnimation(eyeLeftAnimation);
                eyeRightView.setAnimation(eyeRightAnimation);
                try {
                    // Only a stopped eyelid is restarted, so showing an already visible loader
                    // does not restart a running blink; started and stopped are flipped together
                    // to keep them opposite.
                    if (eyelidLeft.stopped) {
                        eyelidLeft.started = true;
                        eyelidLeft.stopped = false;
                        eyelidLeft.animator.start();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (eyelidRight.stopped) {
                        eyelidRight.started = true;
                        eyelidRight.stopped = false;
                        eyelidRight.animator.start();
                    }
                } catch (Throwable ignored) {
                }
                // start typing the current text character by character
                if (textView.paused) {
                    // The length is taken before the text is cleared below, and step spreads 100
                    // over it, so a 20-character text advances 5.0 per character; the emptiness
                    // check keeps step from dividing by zero.
                    textView.length = textView.getText().length();
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        textView.animating = true;
                        textView.paused = false;
                        // The full text is saved here; the hiding branch puts it back with
                        // setText.
                        textView.text = textView.getText();
                        // Typing starts at x equal to 10 times the text scale, for example 10.0 at
                        // scale 1.0, and at a fixed y of 88.
                        textView.textX = textView.getTextScaleX() * 10.0f;
                        textView.textY = 88;
                        textView.paint.setColor(textView.getCurrentTextColor());
                        textView.paint.setTextSize(textView.getTextSize());
                        // Pinning the minimum width to the current width stops the field from
                        // shrinking when its text is cleared on the next line.
                        textView.setMinWidth(textView.getWidth());
                        textView.setText("");
                        textView.setHint("");
                        textView.animator.start();
                        textView.step = 100.0f / textView.length;
                    }
                }
            } else {
                // Resetting the rotations makes the next showing start from the initial angle.
                mouseAnimation.reset();
                eyeLeftAnimation.reset();

                eyeRightAnimation.reset();


                // Clearing detaches the rotations so the views stop turning while hidden.
                mouseView.clearAnimation();
                eyeLeftView.clearAnimation();
                eyeRightView.clearAnimation();

                try {
                    eyelidLeft.started = false;
                    // end then cancel stops the animator; stopped is set last so the visible
                    // branch knows to restart it.
                    eyelidLeft.animator.end();
                    eyelidLeft.animator.cancel();
                    eyelidLeft.stopped = true;
                } catch (Throwable ignored) {
                }
                try {
                    eyelidRight.started = false;
                    eyelidRight.animator.end();
                    eyelidRight.animator.cancel();
                    eyelidRight.stopped = true;
                } catch (Throwable ignored) {
                }
                // stop typing and restore the full text
                textView.animating = false;
                textView.animator.end();
                textView.animator.cancel();
                textView.paused = true;
                textView.setText(textView.text);
            }
        } catch (Throwable ignored) {
        }
    }
}
