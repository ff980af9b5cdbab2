package app.ui;

/**
 * Posted on the EventBus to move the dashboard's pager to the page at tabIndex.
 */
public final class TabSwitchEvent {
    public final int tabIndex;

    public TabSwitchEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
