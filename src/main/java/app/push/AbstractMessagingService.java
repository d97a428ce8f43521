package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import de.miritra.mapp.push.MessagingService;

/**
 * Base of the messaging service that creates its component lazily and injects the service on creation.
 */
public abstract class AbstractMessagingService extends FirebaseMessagingService implements o8.b_2
{
	public volatile dagger.hilt.android.internal.managers.c_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object a()
	{
		// Double-checked locking: volatile makes a manager built on one thread visible to others,
		// and at most one is created.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new dagger.hilt.android.internal.managers.c_2(this);
				}
			}
		}
		return componentManager.a();
	}

	@Override
	public void onCreate()
	{
		// Injection runs once, before super.onCreate; the subclass must be MessagingService.
		if (!injected)
		{
			injected = true;
			((MessagingInjector) a()).inject((MessagingService) this);
		}
		super.onCreate();
	}
}
