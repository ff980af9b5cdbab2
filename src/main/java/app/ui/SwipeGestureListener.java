/*
 * Turns vertical flings into swipe calls on the hosting EasyPayFragment and handles no other
 * gesture.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private EasyPayFragment host;

    public SwipeGestureListener(EasyPayFragment easyPayFragment) {
        host = easyPayFragment;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Screen y grows downward, so a start point below the end point is an upward swipe, e.g.
        // start y 800 and end y 300 calls onSwipeUp. Equal y values fall through to onSwipeDown,
        // and both branches return false.
        if (motionEvent.getY() > motionEvent2.getY()) {
            host.onSwipeUp();
            return false;
        }
        host.onSwipeDown();
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    /**
     * Returns false, so this listener does not claim the down event.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }
}
