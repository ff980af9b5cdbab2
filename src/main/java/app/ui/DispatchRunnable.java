package app.ui;

/**
 * Adapts Callback.onInterrupt to Runnable so it can be posted or queued.
 */
final class DispatchRunnable implements Runnable
{
	private final Callback callback;
	
	DispatchRunnable(Callback interruptor)
	{
		callback = interruptor;
	}
	
	@Override
	public final void run()
	{
		callback.onInterrupt();
	}
}
