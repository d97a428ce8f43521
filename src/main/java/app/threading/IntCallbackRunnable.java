package app.threading;

/**
 * Forwards an int value to the callbacks of the owner.
 */
public class IntCallbackRunnable implements Runnable
{
	public final CallbackHub owner;
	/**
	 * Fixed at construction, so the callback gets the value captured then.
	 */
	public final int value;

	public IntCallbackRunnable(final CallbackHub owner, final int value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run()
	{
		owner.callbacks.onIntValue(value);
	}
}
