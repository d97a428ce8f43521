package app.push;

import de.miritra.mapp.push.MessagingService;

/**
 * Injects the members of the messaging service.
 */
public interface MessagingInjector
{
	/**
	 * The service's component must implement this; onCreate casts to it.
	 */
	void inject(final MessagingService service);
}
