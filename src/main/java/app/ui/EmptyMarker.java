package app.ui;

/**
 * Declares no members; posted on the EventBus as a signal with no payload.
 */
public final class EmptyMarker {

}
