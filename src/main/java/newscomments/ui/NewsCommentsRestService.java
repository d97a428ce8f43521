/*
 * Retrofit calls that create and edit comments, each completing without a response body.
 */
package newscomments.ui;

import de.miritra.mapp.newscomments.CreateCommentBody;
import de.miritra.mapp.newscomments.EditCommentBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import java.util.UUID;

import io.reactivex.Completable;

/**
 * The new or edited comment comes back with the next sync.
 */
public interface NewsCommentsRestService {
    @POST("news-comments")
    Completable createComment(@Body CreateCommentBody body);

    /**
     * The comment id fills the {id} segment, and the new text goes in the request body.
     */
    @PUT("news-comments/{id}")
    Completable editComment(@Path("id") UUID id, @Body EditCommentBody body);
}
