/*
 * Runnable that finishes the observer's activity; BonusWheelObserver posts it with a 3500 ms
 * delay.
 */
package app.ui;

final class BonusWheelFinisher implements Runnable {
    private BonusWheelObserver observer;

    BonusWheelFinisher(BonusWheelObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.observer.activity.finish();
    }
}
