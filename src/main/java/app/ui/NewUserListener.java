package app.ui;

/**
 * Navigator of the home tab (PlayWinFragment): what its view model, its binding's clicks and its
 * lists ask the screen to do.
 */
public interface NewUserListener {
    /**
     * Opens add money.
     */
    void onMoneyClick();

    /**
     * Opens the coin wallet card.
     */
    void onCoinsClick();

    /**
     * Switches the dashboard to the wallet tab.
     */
    void postTabEvent();

    void onProfileClick();

    /**
     * The help menu: videos, suggestions, issues, FAQ.
     */
    void showOverflowMenu();

    /**
     * Shows the free-practice tip over the first row once the list is laid out.
     */
    void scheduleRefresh();

    /**
     * Marks the game at position selected in the game strip and scrolls to it.
     */
    void onPageSelected(int position);

    /**
     * Shows text in the new-user banner; empty text hides it.
     */
    void showBanner(String text);

    void openNewUserScreen();

    void refreshDashboard();
}
