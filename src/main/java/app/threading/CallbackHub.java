package app.threading;

import android.os.Handler;

import app.callback.CallbackListener;
import app.callback.CallbackSource;

/**
 * Holds the handler and the callbacks taken from a {@link CallbackSource}.
 */
public class CallbackHub
{
	public final Handler handler;
	public final CallbackListener callbacks;

	/**
	 * Both references are read once; later changes to the source are not seen.
	 */
	public CallbackHub(final CallbackSource builder)
	{
		handler = builder.handler;
		callbacks = builder.listener;
	}
}
