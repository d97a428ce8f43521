package app.threading;

/**
 * Forwards an error to the callbacks of the owner.
 */
public class ErrorCallbackRunnable implements Runnable
{
	public final CallbackHub owner;
	/**
	 * Passed to onError as given, without wrapping or filtering.
	 */
	public final Throwable error;

	public ErrorCallbackRunnable(final CallbackHub owner, final Throwable error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run()
	{
		owner.callbacks.onError(error);
	}
}
