/*
 * Plain container of five timing values, without any logic or validation.
 */
package app.ui;

public final class TimingData {
	long startTime;
	long endTime;
	long delay;
	long interval;
	long offset;
}
