/*
 * Confirms candidate finder patterns in a BitMatrix, meaning regions whose dark, light, dark,
 * light, dark runs follow a 1:1:3:1:1 ratio. A caller passes the run lengths found along a row to
 * handleCandidate. It estimates the center column, cross-checks vertically, then horizontally
 * through the new center, and diagonally as well for pure barcodes. Confirmed centers are merged
 * into possibleCenters or appended and reported to the callback. hasConsistentPatterns and the two
 * comparators then judge and order the collected centers by count and module size.
 */
package app.ui;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FinderPatternFinder {
    public final BitMatrix image;
    public final List<FinderPattern> possibleCenters;
    public boolean found;
    /**
     * Run lengths that every cross-check reuses: index 2 is the central dark run, 1 and 3 are the
     * light runs beside it, and 0 and 4 are the outer dark runs.
     */
    private final int[] stateCount;
    private final ResultPointCallback resultPointCallback;

    public FinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>();
        this.stateCount = new int[5];
        this.resultPointCallback = resultPointCallback;
    }

    /**
     * Accepts the counts when all five are nonzero, the total is at least 7 pixels, and each run
     * lies within half a module of its expected size (1.5 modules for the center run, whose target
     * is 3). Example: 2,2,6,2,2 totals 14, giving module 2 and tolerance 1, so it passes;
     * 4,2,6,2,2 gives module about 2.29, and its first run is off by about 1.71, so it fails.
     */
    public static boolean checkRatio(int[] stateCount) {
        boolean result = false;
        int totalFinderSize = 0;
        for (int i = 0; i < 5; i++) {
            int count = stateCount[i];
            // A zero run means the pattern is incomplete, so it is rejected at once.
            if (count == 0) {
                return result;
            }
            totalFinderSize += count;
        }
        if (totalFinderSize >= 7) {
            float moduleSize = totalFinderSize / 7.0F;
            float maxVariance = moduleSize / 2.0F;
            if (Math.abs(moduleSize - stateCount[0]) < maxVariance
                && Math.abs(moduleSize - stateCount[1]) < maxVariance
                && Math.abs(3.0F * moduleSize - stateCount[2]) < 3.0F * maxVariance
                && Math.abs(moduleSize - stateCount[3]) < maxVariance
                && Math.abs(moduleSize - stateCount[4]) < maxVariance) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the shared array, so counts read from it hold only until the next cross-check clears
     * it.
     */
    private int[] clearStateCount() {
        int[] stateCount = this.stateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        stateCount[3] = 0;
        stateCount[4] = 0;
        return this.stateCount;
    }

    /**
     * Walks from the center toward the upper left and then toward the lower right, filling the
     * five runs as the other cross-checks do. States 0 and 1 may reach maxCount + 1 before
     * rejection, while states 3 and 4 must stay below maxCount. Accepts when the ratio holds and
     * the new total differs from the original by less than twice the original.
     */
    private boolean crossCheckDiagonal(int centerI, int centerJ, int maxCount, int originalStateCountTotal) {
        int[] stateCount = this.clearStateCount();
        int i = 0;
        // Pixel (x, y) is dark when bit x % 32 of word y * rowSize + x / 32 is set.
        while (centerI >= i && centerJ >= i
            && this.image.get(centerJ - i, centerI - i)) {
            stateCount[2]++;
            i++;
        }
        // Reaching the image edge inside the central run leaves no surrounding light run, so the
        // check fails.
        if (centerI >= i && centerJ >= i) {
            while (centerI >= i && centerJ >= i
                && !this.image.get(centerJ - i, centerI - i)
                && stateCount[1] <= maxCount) {
                stateCount[1]++;
                i++;
            }
            if (centerI >= i && centerJ >= i && stateCount[1] <= maxCount) {
                while (centerI >= i && centerJ >= i
                    && this.image.get(centerJ - i, centerI - i)
                    && stateCount[0] <= maxCount) {
                    stateCount[0]++;
                    i++;
                }
                if (stateCount[0] <= maxCount) {
                    int maxI = this.image.getHeight();
                    int maxJ = this.image.getWidth();
                    int k = 1;
                    // k starts at 1 because the upward walk already counted the center pixel.
                    while (centerI + k < maxI && centerJ + k < maxJ
                        && this.image.get(centerJ + k, centerI + k)) {
                        stateCount[2]++;
                        k++;
                    }
                    if (centerI + k < maxI && centerJ + k < maxJ) {
                        while (centerI + k < maxI && centerJ + k < maxJ
                            && !this.image.get(centerJ + k, centerI + k)
                            && stateCount[3] < maxCount) {
                            stateCount[3]++;
                            k++;
                        }
                        if (centerI + k < maxI && centerJ + k < maxJ && stateCount[3] < maxCount) {
                            while (centerI + k < maxI && centerJ + k < maxJ
                                && this.image.get(centerJ + k, centerI + k)
                                && stateCount[4] < maxCount) {
                                stateCount[4]++;
                                k++;
                            }
                            if (stateCount[4] >= maxCount) {
                                return false;
                            } else {
                                return Math.abs(stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3]
                                    + stateCount[4] - originalStateCountTotal) < originalStateCountTotal * 2
                                    && checkRatio(stateCount);
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Scans column centerJ upward from startI and then downward from startI + 1, counting the five
     * runs. Returns the row at the middle of the central run, or NaN when a run hits the edge, a
     * run exceeds maxCount, the total drifts too far, or the ratio fails.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        float result = Float.NaN;
        BitMatrix image = this.image;
        int maxI = image.getHeight();
        int[] stateCount = this.clearStateCount();
        int i = startI;
        // Pixel (x, y) is dark when bit x % 32 of word y * rowSize + x / 32 is set.
        while (i >= 0 && image.get(centerJ, i)) {
            stateCount[2]++;
            i--;
        }
        if (i < 0) {
            return result;
        } else {
            while (i >= 0 && !image.get(centerJ, i)
                && stateCount[1] <= maxCount) {
                stateCount[1]++;
                i--;
            }
            if (i < 0 || stateCount[1] > maxCount) {
                return result;
            } else {
                while (i >= 0 && image.get(centerJ, i)
                    && stateCount[0] <= maxCount) {
                    stateCount[0]++;
                    i--;
                }
                if (stateCount[0] > maxCount) {
                    return result;
                } else {
                    // Restarting at startI + 1 keeps startI counted only once in the central run.
                    for (i = startI + 1; i < maxI
                        && image.get(centerJ, i); i++) {
                        stateCount[2]++;
                    }
                    if (i == maxI) {
                        return result;
                    } else {
                        while (i < maxI && !image.get(centerJ, i)
                            && stateCount[3] < maxCount) {
                            stateCount[3]++;
                            i++;
                        }
                        if (i == maxI || stateCount[3] >= maxCount) {
                            return result;
                        } else {
                            while (i < maxI && image.get(centerJ, i)
                                && stateCount[4] < maxCount) {
                                stateCount[4]++;
                                i++;
                            }
                            if (stateCount[4] >= maxCount) {
                                return result;
                            } else {
                                int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                                // Rejects a vertical total that differs from the row total by 40%
                                // or more; with an original of 20, only totals 13 to 27 pass.
                                if (Math.abs(stateCountTotal - originalStateCountTotal) * 5 >= 2 * originalStateCountTotal) {
                                    return result;
                                } else {
                                    if (checkRatio(stateCount)) {
                                        // i is one past the bottom dark run, so stepping back over
                                        // runs 4 and 3 and half of run 2 lands on the middle; for
                                        // example i = 20 with runs 2, 2 and 6 gives 20 - 2 - 2 - 3
                                        // = 13.
                                        result = i - stateCount[4] - stateCount[3] - stateCount[2] / 2.0F;
                                    }
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same scan along row centerI and returns the center column.
     */
    private float crossCheckHorizontal(int startJ, int centerI, int maxCount, int originalStateCountTotal) {
        float result = Float.NaN;
        BitMatrix image = this.image;
        int maxJ = image.getWidth();
        int[] stateCount = this.clearStateCount();
        int j = startJ;
        // Pixel (x, y) is dark when bit x % 32 of word y * rowSize + x / 32 is set.
        while (j >= 0 && image.get(j, centerI)) {
            stateCount[2]++;
            j--;
        }
        if (j < 0) {
            return result;
        } else {
            while (j >= 0 && !image.get(j, centerI)
                && stateCount[1] <= maxCount) {
                stateCount[1]++;
                j--;
            }
            if (j < 0 || stateCount[1] > maxCount) {
                return result;
            } else {
                while (j >= 0 && image.get(j, centerI)
                    && stateCount[0] <= maxCount) {
                    stateCount[0]++;
                    j--;
                }
                if (stateCount[0] > maxCount) {
                    return result;
                } else {
                    for (j = startJ + 1; j < maxJ
                        && image.get(j, centerI); j++) {
                        stateCount[2]++;
                    }
                    if (j == maxJ) {
                        return result;
                    } else {
                        while (j < maxJ && !image.get(j, centerI)
                            && stateCount[3] < maxCount) {
                            stateCount[3]++;
                            j++;
                        }
                        if (j == maxJ || stateCount[3] >= maxCount) {
                            return result;
                        } else {
                            while (j < maxJ && image.get(j, centerI)
                                && stateCount[4] < maxCount) {
                                stateCount[4]++;
                                j++;
                            }
                            if (stateCount[4] >= maxCount) {
                                return result;
                            } else {
                                int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                                // The tolerance here is tighter, under 20% of the original total:
                                // with an original of 20, only totals 17 to 23 pass.
                                if (Math.abs(stateCountTotal - originalStateCountTotal) * 5 >= originalStateCountTotal) {
                                    return result;
                                } else {
                                    if (checkRatio(stateCount)) {
                                        result = j - stateCount[4] - stateCount[3] - stateCount[2] / 2.0F;
                                    }
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The column estimate treats j as one past the last dark run of the row scan. maxCount is the
     * original central run length, and it caps every run in the cross-checks. Returns true when
     * all checks pass, whether the center was merged or added, and false when any check fails.
     */
    public final boolean handleCandidate(int[] stateCount, int i, int j, boolean pureBarcode) {
        boolean hascenter = false;
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        float centerJ = j - stateCount[4] - stateCount[3] - stateCount[2] / 2.0F;
        float centerI = this.crossCheckVertical(i, (int)centerJ, stateCount[2], stateCountTotal);

        if (!Float.isNaN(centerI)) {
            // The horizontal check runs on the row found by the vertical check and refines the
            // column estimated earlier.
            centerJ = this.crossCheckHorizontal((int)centerJ, (int)centerI, stateCount[2], stateCountTotal);
            if (!Float.isNaN(centerJ) && (!pureBarcode || this.crossCheckDiagonal((int)centerI, (int)centerJ, stateCount[2], stateCountTotal))) {
                // A finder pattern spans 7 modules, so the total divided by 7 is the module size;
                // 14 pixels give 2.0.
                float estimatedModuleSize = stateCountTotal / 7.0F;
                for (int index = 0; index < this.possibleCenters.size(); index++) {
                    FinderPattern center = this.possibleCenters.get(index);

                    // The first existing center that is close in position and size absorbs the new
                    // estimate, and later near matches are not checked.
                    if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                        this.possibleCenters.set(index, center.combineEstimate(centerI, centerJ, estimatedModuleSize));
                        hascenter = true;
                        break;
                    }
                }

                if (!hascenter) {
                    FinderPattern point = new FinderPattern(centerJ, centerI, estimatedModuleSize);
                    this.possibleCenters.add(point);
                    if (this.resultPointCallback != null) {
                        // Only new centers are reported; merged ones are not.
                        this.resultPointCallback.foundPossibleResultPoint(point);
                    }
                }

                return true;
            }
        }

        return hascenter;
    }

    /**
     * True when at least three centers were seen two or more times and their module sizes agree:
     * the deviations of every center from the average must sum to at most 5% of the confirmed
     * module-size sum. The average divides that sum by the number of all centers. Example: three
     * centers of count 2 with sizes 3.9, 4.0 and 4.1 give a sum of 12, an average of 4, a
     * deviation of 0.2 and a limit of 0.6, so the result is true.
     */
    public final boolean hasConsistentPatterns() {
        boolean result = false;
        int numCenters = this.possibleCenters.size();
        float totalModuleSize = 0.0F;
        int total = 0;
        for (FinderPattern center : this.possibleCenters) {
            if (center.count >= 2) {
                ++total;
                totalModuleSize = center.estimatedModuleSize + totalModuleSize;
            }
        }

        if (total >= 3) {
            float averageModuleSize = totalModuleSize / numCenters;
            float totalDeviation = 0.0F;

            for (FinderPattern center : this.possibleCenters) {
                totalDeviation += Math.abs(center.estimatedModuleSize - averageModuleSize);
            }

            if (totalDeviation <= 0.05F * totalModuleSize) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Puts higher counts first and, for equal counts, the module size closer to averageModuleSize
     * first. Because Comparator is used as a raw type, any element that is not a FinderPattern
     * fails with ClassCastException.
     */
    public static final class CountThenDistanceComparator implements Serializable, Comparator {
        private final float averageModuleSize;

        /**
         * The byte argument is ignored; this public constructor only delegates.
         */
        public CountThenDistanceComparator(float averageModuleSize, byte ignored) {
            this(averageModuleSize);
        }

        private CountThenDistanceComparator(float averageModuleSize) {
            this.averageModuleSize = averageModuleSize;
        }

        public final int compare(Object a, Object b) {
            int result;

            FinderPattern x = (FinderPattern) a;
            FinderPattern y = (FinderPattern) b;
            if (y.count == x.count) {
                // xModule holds y's distance and yModule holds x's, so returning 1 when xModule is
                // smaller puts y, the closer one, first.
                float xModule = Math.abs(y.estimatedModuleSize - this.averageModuleSize);
                float yModule = Math.abs(x.estimatedModuleSize - this.averageModuleSize);
                if (xModule < yModule) {
                    result = 1;
                } else if (xModule == yModule) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else {
                // Descending count: y.count - x.count is negative when x was seen more often.
                result = y.count - x.count;
            }

            return result;
        }
    }

    /**
     * Orders patterns by the distance of their module size from averageModuleSize, farther first,
     * because compare returns -1 when the first argument's distance is larger.
     */
    public static final class DistanceComparator implements Serializable, Comparator {
        private final float averageModuleSize;

        public DistanceComparator(float averageModuleSize, byte ignored) {
            this(averageModuleSize);
        }

        private DistanceComparator(float averageModuleSize) {
            this.averageModuleSize = averageModuleSize;
        }

        public final int compare(Object a, Object b) {
            int result;

            FinderPattern x = (FinderPattern) a;
            FinderPattern y = (FinderPattern) b;
            float xModule = Math.abs(y.estimatedModuleSize - this.averageModuleSize);
            float yModule = Math.abs(x.estimatedModuleSize - this.averageModuleSize);
            if (xModule < yModule) {
                result = -1;
            } else if (xModule == yModule) {
                return 0;
            } else {
                result = 1;
            }

            return result;
        }
    }
}
