package app.room;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory
{
	Intent createIntent(
		Context context,
		String value
	);

	Intent createIntentWithFlag(
		Context context,
		boolean flag
	);

	final class Defaults
	{
		// A set bit 2 in mask means the flag was left out and defaults to false.
		public static Intent createIntentWithFlagOrDefault(
			IntentFactory factory,
			Context context,
			boolean flag,
			int mask,
			Object marker
		)
		{
			// The marker is ignored. When mask bit 2 is set, the result is false even if flag is
			// true.
			return factory.createIntentWithFlag(context, (mask & 2) != 0 ? false : flag);
		}
	}
}
