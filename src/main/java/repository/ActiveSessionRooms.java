/*
 * Stateless, so the single INSTANCE serves every caller.
 */
package repository;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.util.Optional;

/**
 * Clears the cached rooms of the current session and starts its sync again; completes at once
 * when there is no session.
 */
public final class ActiveSessionRooms implements Function<Optional<Session>, Completable> {
    public static final ActiveSessionRooms INSTANCE = new ActiveSessionRooms();

    @Override
    public Completable apply(Optional<Session> session) {
        Session value = session.getOrNull();
        if (value == null) {
            return Completable.complete();
        }
        // fromAction delays clearCache and startSync(true) until subscription and runs them in
        // that order, once per subscriber. An exception thrown there becomes the Completable's
        // error.
        return Completable.fromAction(() -> {
            value.clearCache();
            value.startSync(true);
        });
    }
}
