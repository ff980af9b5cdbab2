package app.ui;

/**
 * Navigation events a screen reports; onPageSelected receives the selected position.
 */
public interface ScreenNavigator {

    void onDismiss();

    void onRetry();

    void onPageSelected(int position);

    void onCancel();

    void onContinue();

    void onRefresh();
}
