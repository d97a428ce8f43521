package legal;

import io.reactivex.Completable;

/**
 * The user's answers to the static content of the client.
 */
public interface StaticContentRepository {

    /**
     * Tells the server that the user accepts the terms of use; the user's termsAccepted follows
     * with the next sync.
     */
    Completable acceptTermsOfUse();
}
