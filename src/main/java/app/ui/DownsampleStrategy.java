/*
 * Computes the scale factor used when decoding an image. Each subclass turns source and requested
 * pixel sizes into a float, and its getSampleSizeType reports whether sampling is by power of two
 * or arbitrary. Ready-made instances sit in static fields, and downsampleOption is a Glide
 * in-memory option whose default is coverFit. Static fields initialise in text order, so coverFit
 * must stay above defaultStrategy and downsampleOption, or both would hold null.
 */
package app.ui;

import com.bumptech.glide.load.Option;

/**
 * 该类是下采样策略类
 *
 */
public abstract class DownsampleStrategy {
    /**
     * 采样取整方式
     */
    public static final class SampleMode {
        public static final int powerOfTwo = 1;
        public static final int arbitrary = 2;
        private static final int[] sampleTypeValues = new int[]{powerOfTwo, arbitrary};

        /**
         * Hands out a clone, so a caller that edits the returned array cannot change
         * sampleTypeValues.
         */
        public static int[] values() {
            return sampleTypeValues.clone();
        }

        protected SampleMode() {
        }
    }

    /**
     * 按比例缩放，使缩放后图像的尺寸至少覆盖目标范围（取宽、高比例中较大的一个）。
     */
    public static final DownsampleStrategy coverFit = new CoverFit();

    /**
     * 按比例缩放，使缩放后图像完全落在目标范围内（取宽、高比例中较小的一个）。
     */
    public static final DownsampleStrategy containFit = new ContainFit();

    static {
        // 这两个策略只被创建，不被保存
        new PowerOfTwoFloor();
        new PowerOfTwoCeil();
    }

    /**
     * 与 {@link #containFit} 相同，但比例不超过1，即不放大图像。
     */
    public static final DownsampleStrategy containCapped = new CappedContain();

    /**
     * 不缩放，比例恒为1。
     */
    public static final DownsampleStrategy none = new Unscaled();

    /**
     * 默认策略，即 {@link #coverFit}。
     *
     * @see #coverFit
     **/
    public static final DownsampleStrategy defaultStrategy = coverFit;

    /**
     * 下采样策略选项，默认值为 {@link #defaultStrategy}。
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<DownsampleStrategy> downsampleOption =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                    defaultStrategy);

    /**
     * 返回一个{@code float}，即由具体实现决定的缩放比例。
     *
     * @param sourceWidth     原图的宽度(单位:像素)
     * @param sourceHeight    原图的高度(单位:像素)
     * @param requestedWidth  请求宽度(单位:像素)
     * @param requestedHeight 请求高度(单位:像素)
     * @return 缩放比例
     */
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /**
     * 返回一个整数，代表采样取整方式。
     *
     * @see SampleMode#powerOfTwo
     * @see SampleMode#arbitrary
     */
    public abstract int getSampleSizeType();

    /**
     * Picks the larger ratio so that both scaled sides reach at least the request. For example,
     * 1000x500 into 200x200 gives ratios 0.2 and 0.4, returns 0.4, and yields a 400x200 image.
     */
    static final class CoverFit extends DownsampleStrategy {

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The float casts make this true division. A source side of 0 gives Infinity, or NaN
            // if the requested side is also 0, and no exception is thrown.
            float widthPercentage = requestedWidth / (float) sourceWidth;
            float heightPercentage = requestedHeight / (float) sourceHeight;
            return Math.max(widthPercentage, heightPercentage);
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.arbitrary;
        }
    }

    /**
     * Takes the smaller ratio so that neither scaled side exceeds the request. The same 1000x500
     * into 200x200 gives 0.2, a 200x100 image.
     */
    static final class ContainFit extends DownsampleStrategy {

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            float widthPercentage = requestedWidth / (float) sourceWidth;
            float heightPercentage = requestedHeight / (float) sourceHeight;
            return Math.min(widthPercentage, heightPercentage);
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.arbitrary;
        }
    }

    static final class CappedContain extends DownsampleStrategy {

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Delegates to the shared containFit and clamps the result at 1. For example, a
            // 100x100 source asked for 400x400 gets 4 from containFit, but this returns 1 instead
            // of enlarging.
            return Math.min(1f, containFit.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.arbitrary;
        }
    }

    static final class Unscaled extends DownsampleStrategy {

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.arbitrary;
        }
    }

    static final class PowerOfTwoCeil extends DownsampleStrategy {

        @SuppressWarnings("PointlessBitwiseExpression")
        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger source-to-request ratio, rounded up. For example, 1000x500 into
            // 200x200 gives max(2.5, 5.0), so the factor is 5.
            int minIntegerFactor = (int) Math.ceil(Math.max(sourceHeight / (float) requestedHeight,
                    sourceWidth / (float) requestedWidth));
            // highestOneBit rounds down to a power of two, so 5 becomes 4. The max with 1 covers a
            // factor of 0, which arises when both ratios are 0.
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(minIntegerFactor));
            // A power of two below the needed factor is doubled by the shift: 4 < 5 becomes 8, and
            // the method returns 0.125. An exact factor of 4 stays 4 and returns 0.25. A source
            // smaller than the request gives factor 1 and returns 1.
            return 1f / (lesserOrEqualSampleSize << (lesserOrEqualSampleSize >= minIntegerFactor ? 0 : 1));
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.powerOfTwo;
        }
    }

    static final class PowerOfTwoFloor extends DownsampleStrategy {

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division truncates each ratio, and the smaller one is kept. For example,
            // 1000x500 into 200x200 gives min(2, 5) = 2. A requested side of 0 throws
            // ArithmeticException here.
            int integerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            // A factor of 0 means some source side is smaller than its request, so 1 is returned
            // and no reduction is applied.
            if (integerFactor != 0) {
                // For example, 7 rounds down to 4 and gives 0.25, while the 2 above gives 0.5.
                int lesserOrEqualSampleSize = Integer.highestOneBit(integerFactor);
                return 1f / lesserOrEqualSampleSize;
            } else {
                return 1f;
            }
        }

        @Override
        public final int getSampleSizeType() {
            return SampleMode.arbitrary;
        }
    }
}
