/*
 * Callback contract for receiving individual events and a final result.
 */
package app.ui;

interface EventListener {
	boolean onEvent(long value, EventData data);

	void onComplete(EventResult result);
}
