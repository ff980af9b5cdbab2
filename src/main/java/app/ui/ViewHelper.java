package app.ui;

import android.view.View;

/**
 * View set-up of the scratch layer.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Draws the view in software, so the clearing paint of ScratchLayoutDrawer (PorterDuff CLEAR)
     * punches through the layer instead of painting black.
     */
    public static void disableHardwareAcceleration(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
