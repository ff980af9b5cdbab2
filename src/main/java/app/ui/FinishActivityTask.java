/*
 * Finishes the observer's activity; ScratchRedeemObserver posts it 1500 ms after starting the
 * redeem request.
 */
package app.ui;

final class FinishActivityTask implements Runnable {

    private ScratchRedeemObserver observer;

    FinishActivityTask(ScratchRedeemObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.finish();
    }
}
