package app.threading;

/**
 * Forwards the ready callback of the owner.
 */
public class ReadyRunnable implements Runnable
{
	public final CallbackHub owner;

	public ReadyRunnable(final CallbackHub owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Calls the listener on whichever thread runs this runnable.
		owner.callbacks.onReady();
	}
}
