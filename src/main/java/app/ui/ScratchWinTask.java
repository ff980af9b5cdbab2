/*
 * Second step of the win sequence, run 2000 ms after ScratchRevealTask. It shows the close button
 * and fetches the user id on the io scheduler. ScratchRedeemObserver receives it on the main
 * thread, redeems the card and closes the screen, and then the win event is logged.
 */
package app.ui;

import android.view.View;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ScratchWinTask implements Runnable {

    private ScratchRevealTask task;

    ScratchWinTask(ScratchRevealTask scratchRevealTask) {
        task = scratchRevealTask;
    }

    @Override
    public void run() {
        try {
            task.activity.binding.closeButton.setVisibility(View.VISIBLE);
            Single.create(new ScratchCountSource(task.activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ScratchRedeemObserver(task.activity));
            AnalyticsLogger.logSimpleEvent("Ngage_Scratch_Won");
        } catch (Throwable ignored) {
        }
    }
}
