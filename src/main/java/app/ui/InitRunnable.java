/*
 * Runs a given action on a TaskQueue, bracketed by begin() and end() calls.
 */
package app.ui;

final class InitRunnable implements Runnable {
	private final TaskQueue scheduler;
	private final Runnable action;

	InitRunnable(ExecutorHost executor, TaskQueue scheduler, Runnable action) {
		this.scheduler = scheduler;
		this.action = action;
	}

	@Override
	public final void run() {
		// The post happens between begin() and end(), so the queue sees the action inside one
		// begin/end pair.
		this.scheduler.begin();
		this.scheduler.post(this.action);
		this.scheduler.end();
	}
}
