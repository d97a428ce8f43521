package app.push;

import ol.o_2;
import ol.s_2;

/**
 * An api access for push registrations.
 */
public interface PushApi
{
	/**
	 * Registers an installed instance of the app to receive push notifications.
	 *
	 * @param registrationId The Firebase token for this installation.
	 * @param install        The id of this installation.
	 * @return A completable that will be resolved when the registration has succeeded.
	 */
	@ol.e_2
	@o_2("devices/gcm")
	fa.a_2 registerGcmDevice(@ol.c_2("registration_id") String registrationId, @ol.c_2("installation_id") String install);

	/**
	 * Reactivates the push messages for this installation.
	 *
	 * @param installationId The installation id of the client.
	 * @param newRegistration The tag sent with the request.
	 * @return A completable that will be resolved when the request has succeeded.
	 */
	@ol.e_2
	@o_2("device/{installationId}/push/reactivate")
	fa.a_2 reactivateDevice(@s_2("installationId") String installationId, @ol.c_2("tag") String newRegistration);

	/**
	 * Deactivates the push messages for this installation.
	 *
	 * @param installationId The installation id of the client.
	 * @param oldRegistration The tag sent with the request.
	 * @return A completable that will be resolved when the request has succeeded.
	 */
	@ol.e_2
	@o_2("device/{installationId}/push/deactivate")
	fa.a_2 deactivateDevice(@s_2("installationId") String installationId, @ol.c_2("tag") String oldRegistration);
}
