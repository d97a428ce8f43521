/*
 * Retrofit calls that register or reactivate the chat account, sending only the password as a form
 * field.
 */
package app.chat;

import retrofit2.http.PATCH;
import retrofit2.http.PUT;

public interface ChatApi {

	@PUT("chat/register")
	@retrofit2.http.FormUrlEncoded
	io.reactivex.Completable register(@retrofit2.http.Field("password") String password);

	@PATCH("chat/reactivate")
	@retrofit2.http.FormUrlEncoded
	io.reactivex.Completable reactivate(@retrofit2.http.Field("password") String password);
}
