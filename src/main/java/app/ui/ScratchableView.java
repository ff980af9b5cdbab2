package app.ui;

/**
 * A view that can be a scratch layer: ScratchCardActivity hands it the ScratchController that
 * scratches it, and the view then draws through the controller's ScratchLayoutDrawer.
 */
public interface ScratchableView {
    void attachController(ScratchController controller);
}
