package app.push;

import retrofit2.http.POST;
import retrofit2.http.Path;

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
	@retrofit2.http.FormUrlEncoded
	@POST("devices/gcm")
	io.reactivex.Completable registerGcmDevice(@retrofit2.http.Field("registration_id") String registrationId, @retrofit2.http.Field("installation_id") String install);

	/**
	 * Reactivates the push messages for this installation.
	 *
	 * @param installationId The installation id of the client.
	 * @param newRegistration The tag sent with the request.
	 * @return A completable that will be resolved when the request has succeeded.
	 */
	@retrofit2.http.FormUrlEncoded
	@POST("device/{installationId}/push/reactivate")
	io.reactivex.Completable reactivateDevice(@Path("installationId") String installationId, @retrofit2.http.Field("tag") String newRegistration);

	/**
	 * Deactivates the push messages for this installation.
	 *
	 * @param installationId The installation id of the client.
	 * @param oldRegistration The tag sent with the request.
	 * @return A completable that will be resolved when the request has succeeded.
	 */
	@retrofit2.http.FormUrlEncoded
	@POST("device/{installationId}/push/deactivate")
	io.reactivex.Completable deactivateDevice(@Path("installationId") String installationId, @retrofit2.http.Field("tag") String oldRegistration);
}
