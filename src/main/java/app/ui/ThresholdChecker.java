package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import java.util.List;

/**
 * Measures how much of a scratch layer has been scratched: the layer is split into square cells
 * as wide as the touch radius, and a cell counts as scratched once a scratch passes within the
 * touch radius of its centre. The share of scratched cells goes to listener as it changes.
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
        float[] point = new float[2];
        float step = Math.max(1f, cell / 2f);
        for (Path path : paths) {
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            for (float distance = 0; ; distance = Math.min(length, distance + step)) {
                if (measure.getPosTan(distance, point, null)) {
                    mark(point[0], point[1]);
                }
                if (distance >= length) {
                    break;
                }
            }
        }
        return (double) count / scratched.length;
    }

    private void mark(float x, float y) {
        int radius = controller.touchRadius;
        int first = Math.max(0, (int) ((x - radius) / cell));
        int last = Math.min(columns - 1, (int) ((x + radius) / cell));
        int top = Math.max(0, (int) ((y - radius) / cell));
        int bottom = Math.min(rows - 1, (int) ((y + radius) / cell));
        for (int row = top; row <= bottom; row++) {
            for (int column = first; column <= last; column++) {
                float dx = column * cell + cell / 2f - x;
                float dy = row * cell + cell / 2f - y;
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
