/*
 * Retrofit interface for the board endpoints. The relative paths are resolved against the base URL
 * of the Retrofit instance that creates it. Each {id} is filled from the UUID argument's string
 * form.
 */
package app.ixrotor;

import de.miritra.mapp.boards.BoardPostBody;
import de.miritra.mapp.boards.CreatePostResponse;
import de.miritra.mapp.boards.DeleteAttachmentsBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BoardsRestService {
    @POST("posts")
    Single<CreatePostResponse> createPost(@Body BoardPostBody boardPostBody);

    /**
     * Removing attachments is a POST whose body names the attachments, not a DELETE.
     */
    @POST("attachments/remove")
    Completable deleteAttachments(@Body DeleteAttachmentsBody body);

    @DELETE("posts/{id}")
    Completable deletePost(@Path("id") UUID id);

    /**
     * An update is sent as a POST to the post's own path.
     */
    @POST("posts/{id}")
    Completable updatePost(@Path("id") UUID id, @Body BoardPostBody boardPostBody);

    @Multipart
    @POST("posts/{id}/attachments")
    Completable uploadAttachments(@Path("id") UUID id, @Part List<MultipartBody.Part> attachments);
}
