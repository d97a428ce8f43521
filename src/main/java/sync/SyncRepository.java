package sync;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Brings the local data up to date with the server's changes. Errors reach subscribers as
 * UnauthorizedException (HTTP 401 and 403) or ConnectionException (everything else).
 */
public interface SyncRepository {
    /**
     * Fetches the changes since the stored timestamp, or everything when none is stored or a resync
     * is due, and stores them. A sync that is already running is joined instead of starting a
     * second one. Emits Unit once the changes are stored, then completes.
     */
    Observable<Unit> synchronize();

    /**
     * Like synchronize(), but always starts a sync of its own, so changes the app wrote just before
     * are fetched even while another sync is running.
     */
    Observable<Unit> sync();

    /**
     * Fetches everything anew, replaces all stored data with it and stores the resync version.
     */
    Completable resynchronize();

    /**
     * Runs synchronize() and then emits isSynced() once.
     */
    Observable<Boolean> observeSyncState();

    /**
     * The synchronize() stream for callers that keep it running while they live.
     */
    Observable<Unit> observeSync();

    /**
     * True once a sync has been stored, that is while a sync timestamp is kept.
     */
    boolean isSynced();
}
