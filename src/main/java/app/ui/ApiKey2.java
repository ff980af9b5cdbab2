package app.ui;

/**
 * Identifies one API together with its options; ConnectionlessLifecycleHelper collects these.
 */
public final class ApiKey2<O> {
}
