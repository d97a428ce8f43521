/*
 * Stateless predicate over session updates, shared through INSTANCE; it is true exactly when the
 * Optional holds a session.
 */
package repository;

import io.reactivex.functions.Function;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.util.Optional;

/**
 * Maps the current session value to whether there is a session.
 */
public final class SessionCheck implements Function<Optional<Session>, Boolean> {
    public static final SessionCheck INSTANCE = new SessionCheck();

    @Override
    public Boolean apply(Optional<Session> session) {
        return session.hasValue();
    }
}
