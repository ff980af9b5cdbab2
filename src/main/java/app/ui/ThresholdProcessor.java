package app.ui;

import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scratches on one scratch layer. ScratchController.onTouch queues a path for each move of
 * the finger in paths; once activated (the layer has its size), a thread of its own takes them
 * every 15 ms while the layer is shown, measures them with thresholdChecker and hands them to the main thread, where they
 * are cleared from the layer. Past the controller's threshold ratio the layer counts as cleared:
 * it is taken away when clearOnThreshold is set, and clearCallback runs.
 */
public final class ThresholdProcessor implements Runnable {
    public final List<Path> paths = Collections.synchronizedList(new ArrayList<Path>());
    public int[] lastPoint = {0, 0};
    public volatile boolean active;
    public final ThresholdChecker thresholdChecker;
    private final ScratchController controller;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThresholdProcessor(ScratchController controller) {
        this.controller = controller;
        this.thresholdChecker = new ThresholdChecker(controller);
    }

    public void activate() {
        if (!active) {
            active = true;
            Thread thread = new Thread(this, "scratch-threshold");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void cancel() {
        active = false;
    }

    @Override
    public void run() {
        while (active && controller.isViewReady()) {
            final List<Path> taken;
            synchronized (paths) {
                taken = new ArrayList<>(paths);
                paths.clear();
            }
            if (!taken.isEmpty()) {
                final double percent = thresholdChecker.measure(taken);
                if (percent >= controller.thresholdRatio) {
                    active = false;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onScratched(taken, percent);
                    }
                });
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                break;
            }
        }
        active = false;
    }

    private void onScratched(List<Path> taken, double percent) {
        if (controller.cleared) {
            return;
        }
        if (controller.layoutDrawer != null) {
            controller.layoutDrawer.scratch(taken);
        }
        thresholdChecker.report(percent);
        if (percent >= controller.thresholdRatio) {
            controller.cleared = true;
            controller.touchEnabled = false;
            if (controller.clearOnThreshold && controller.layoutDrawer != null) {
                controller.layoutDrawer.clear(controller.fadeOnClear, controller.clearCallback);
            } else if (controller.clearCallback != null) {
                controller.clearCallback.run();
            }
        }
    }
}
