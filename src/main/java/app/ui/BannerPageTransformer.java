package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Carousel look of the banner pagers: the page in the middle is full size and its neighbours are
 * drawn smaller and fainter the further they are from the middle.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public BannerPageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the middle page and -1 or 1 for a neighbour fully to one side.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
