package app.password;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Account calls. Login and the password change carry their Basic credentials in the given
 * Authorization header, since no credentials are stored before a login has succeeded.
 */
public interface AuthRestService {
    /**
     * A 401 answers wrong credentials.
     */
    @POST("login")
    Single<LoginResponse> login(@Header("Authorization") String authorization);

    /**
     * A null title is left out of the form. A 409 answers an e-mail that is already registered.
     */
    @FormUrlEncoded
    @POST("register")
    Completable register(@Field("firstName") String firstName, @Field("lastName") String lastName, @Field("title") String title, @Field("email") String email);

    /**
     * A 404 answers an unknown e-mail, a 409 a reset that was already requested.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Completable resetPassword(@Field("email") String email);

    /**
     * The header holds the old credentials. A 401 answers a wrong old password.
     */
    @FormUrlEncoded
    @PUT("password")
    Completable changePassword(@Header("Authorization") String authorization, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);
}
