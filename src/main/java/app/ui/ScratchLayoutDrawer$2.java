package app.ui;

import android.view.View;

/**
 * Run once the view behind the scratch layer is laid out: the layer then takes its size.
 */
public final class ScratchLayoutDrawer$2 implements Runnable {
    private final ScratchLayoutDrawer drawer;
    private final View layout;
    private final View behindView;

    public ScratchLayoutDrawer$2(ScratchLayoutDrawer drawer, View layout, View behindView) {
        this.drawer = drawer;
        this.layout = layout;
        this.behindView = behindView;
    }

    @Override
    public void run() {
        drawer.matchSize(layout, behindView);
    }
}
