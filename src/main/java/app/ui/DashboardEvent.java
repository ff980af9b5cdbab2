package app.ui;

/**
 * Posted on the EventBus to bring the dashboard back to its first page.
 */
public final class DashboardEvent {
}
