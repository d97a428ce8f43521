/*
 * A Retrofit interface: the POST sends no body and completes on a successful response.
 */
package legal;

import retrofit2.http.POST;

import io.reactivex.Completable;

/**
 * The acceptance shows in the user's termsAccepted with the next sync.
 */
public interface StaticContentRestService {
    @POST("terms-of-use/accept")
    Completable acceptTermsOfUse();
}
