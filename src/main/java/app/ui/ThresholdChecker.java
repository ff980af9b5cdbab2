package app.ui;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * Measures how much of a scratch layer has been scratched: the layer is split into square cells
 * as wide as the touch radius, and a cell counts as scratched once a scratch passes within the
 * touch radius of its centre (a scratch being the short stroke between two touch points, taken as
 * its bounds). The share of scratched cells goes to listener as it changes.
 */
public final class ThresholdChecker {
    public Listener listener;
    private final ScratchController controller;
    private boolean[] scratched;
    private int columns;
    private int rows;
    private int cell;
    private int count;
    private double reported = -1;

    ThresholdChecker(ScratchController controller) {
        this.controller = controller;
    }

    /**
     * Marks the cells the paths pass over and returns the scratched share, 0 to 1.
     */
    double measure(List<Path> paths) {
        View layer = controller.view.get();
        if (scratched == null) {
            if (layer == null || layer.getWidth() <= 0 || layer.getHeight() <= 0) {
                return 0;
            }
            cell = Math.max(1, controller.touchRadius);
            columns = (layer.getWidth() + cell - 1) / cell;
            rows = (layer.getHeight() + cell - 1) / cell;
            scratched = new boolean[columns * rows];
        }
        RectF bounds = new RectF();
        for (Path path : paths) {
            path.computeBounds(bounds, true);
            mark(bounds);
        }
        return (double) count / scratched.length;
    }

    /**
     * Marks the cells within the touch radius of the bounds of one scratch: each is the short
     * stroke between two touch points.
     */
    private void mark(RectF bounds) {
        int radius = controller.touchRadius;
        int first = Math.max(0, (int) ((bounds.left - radius) / cell));
        int last = Math.min(columns - 1, (int) ((bounds.right + radius) / cell));
        int top = Math.max(0, (int) ((bounds.top - radius) / cell));
        int bottom = Math.min(rows - 1, (int) ((bounds.bottom + radius) / cell));
        for (int row = top; row <= bottom; row++) {
            for (int column = first; column <= last; column++) {
                float x = column * cell + cell / 2f;
                float y = row * cell + cell / 2f;
                float dx = x < bounds.left ? bounds.left - x : x > bounds.right ? x - bounds.right : 0;
                float dy = y < bounds.top ? bounds.top - y : y > bounds.bottom ? y - bounds.bottom : 0;
                int index = row * columns + column;
                if (!scratched[index] && dx * dx + dy * dy <= (float) radius * radius) {
                    scratched[index] = true;
                    count++;
                }
            }
        }
    }

    /**
     * Tells listener a changed share; on the main thread.
     */
    void report(double percent) {
        if (percent != reported) {
            reported = percent;
            if (listener != null) {
                listener.onScratchPercentChanged(percent);
            }
        }
    }

    /**
     * Told the scratched share of the layer, 0 to 1, each time it grows.
     */
    public interface Listener {
        void onScratchPercentChanged(double percent);
    }
}
