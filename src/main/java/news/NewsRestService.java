/*
 * Retrofit interface whose calls each return a Completable that finishes without a body once the
 * server answers with success.
 */
package news;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.UUID;

import io.reactivex.Completable;

/**
 * Likes, reads and category subscriptions of the logged-in user. The news and category ids fill
 * the {id} segment.
 */
public interface NewsRestService {
    /**
     * Liking is a POST and unliking is a DELETE on the same path, so each call undoes the other.
     */
    @POST("news/{id}/like")
    Completable likeNews(@Path("id") UUID id);

    @DELETE("news/{id}/like")
    Completable unlikeNews(@Path("id") UUID id);

    @POST("news/{id}/read")
    Completable markRead(@Path("id") UUID id);

    @POST("news-categories/{id}/subscription")
    Completable subscribeCategory(@Path("id") UUID id);

    @DELETE("news-categories/{id}/subscription")
    Completable unsubscribeCategory(@Path("id") UUID id);
}
