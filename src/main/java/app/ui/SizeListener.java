/*
 * Callback that receives a view's new width and height.
 */
package app.ui;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
