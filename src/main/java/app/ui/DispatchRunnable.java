package app.ui;

/**
 * Adapts Callbacks.Callback.interrupt to Runnable so it can be posted or queued.
 */
final class DispatchRunnable implements Runnable
{
	private final Callbacks.Callback callback;
	
	DispatchRunnable(Callbacks.Callback interruptor)
	{
		callback = interruptor;
	}
	
	@Override
	public final void run()
	{
		callback.interrupt();
	}
}
