/*
 * Base for a Firebase messaging service that builds its Hilt component manager on first use and
 * injects the service through that component in onCreate, before the Firebase setup runs.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import de.miritra.mapp.push.MessagingService;

/**
 * Base of the messaging service that creates its component lazily and injects the service on creation.
 */
public abstract class AbstractMessagingService extends FirebaseMessagingService implements GeneratedComponentManager
{
	public volatile ServiceComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent()
	{
		// The volatile field lets the unlocked read skip the lock once the manager is set, and the
		// second check inside the lock stops two threads from each creating one.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ServiceComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate()
	{
		if (!injected)
		{
			injected = true;
			((MessagingInjector) generatedComponent()).inject((MessagingService) this);
		}
		super.onCreate();
	}
}
