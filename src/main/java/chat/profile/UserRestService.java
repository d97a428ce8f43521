/*
 * A Retrofit interface that POSTs a single multipart part to the relative path avatar and signals
 * completion or an error as a Completable.
 */
package chat.profile;

import io.reactivex.Completable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserRestService {
    @Multipart
    @POST("avatar")
    Completable uploadAvatar(@Part MultipartBody.Part part);
}
