package app.threading;

/**
 * Forwards a double value to the callbacks of the owner.
 */
public class DoubleCallbackRunnable implements Runnable
{
	public final CallbackHub owner;
	/**
	 * Fixed at construction, so the callback gets the value captured then.
	 */
	public final double value;

	public DoubleCallbackRunnable(final CallbackHub owner, final double value)
	{
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run()
	{
		owner.callbacks.onDoubleValue(value);
	}
}
