package app.push;

/**
 * Controls the push notifications for the current installation.
 */
public interface PushController
{
	/**
	 * Activates the push notifications: registers the device if it is not registered yet, else reactivates it at the
	 * backend unless it is already active.
	 *
	 * @return the activation
	 */
	io.reactivex.Completable activatePush();

	/**
	 * Deactivates the push notifications by calling the backend route to deactivate the device and storing the state.
	 *
	 * @return the deactivation
	 */
	io.reactivex.Completable deactivatePush();

	/**
	 * Stores a new Firebase token in the push notification preferences and tries to register the device with it at
	 * the backend.
	 *
	 * @param registrationId the new token
	 */
	void registerToken(String registrationId);
}
