/*
 * Stateless mapper, shared through INSTANCE.
 */
package repository;

import io.reactivex.functions.Function;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.util.Optional;

/**
 * Maps the current session value to the id of its user, empty when there is no session.
 */
public final class SessionIdMapper implements Function<Optional<Session>, Optional<String>> {
    public static final SessionIdMapper INSTANCE = new SessionIdMapper();

    @Override
    public Optional<String> apply(Optional<Session> session) {
        Session value = session.getOrNull();
        // getOrNull gives null when there is no session, and a session without a user id is
        // wrapped the same way, so both cases map to an empty Optional.
        return Optional.from(value == null ? null : value.getUserId());
    }
}
