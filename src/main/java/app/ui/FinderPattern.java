package app.ui;

import com.google.zxing.ResultPoint;

/**
 * A finder pattern candidate: its centre (x is the column, y the row), the estimated module size
 * and how many times it was seen.
 */
public final class FinderPattern extends ResultPoint {
    public final float estimatedModuleSize;
    public final int count;

    FinderPattern(float x, float y, float estimatedModuleSize) {
        this(x, y, estimatedModuleSize, 1);
    }

    private FinderPattern(float x, float y, float estimatedModuleSize, int count) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }

    /**
     * True when row i and column j lie within one module of this centre and the module sizes differ
     * by at most 1 or by at most this module size.
     */
    final boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /**
     * A new candidate averaging this one (weighted by its count) with one more sighting at row i,
     * column j.
     */
    final FinderPattern combineEstimate(float i, float j, float newModuleSize) {
        int combinedCount = count + 1;
        float combinedX = (count * getX() + j) / combinedCount;
        float combinedY = (count * getY() + i) / combinedCount;
        float combinedModuleSize = (count * estimatedModuleSize + newModuleSize) / combinedCount;
        return new FinderPattern(combinedX, combinedY, combinedModuleSize, combinedCount);
    }
}
