/*
 * Base of a repository sync. createTask chains the uploads, the fetch and the resync bookkeeping
 * in the Synchronizer, and sync, resynchronize and synchronize differ only in how they start a
 * task. Every stream is lazy: nothing is read from store or sent until subscription, and each
 * subscription to sync or resynchronize runs a task of its own.
 */
package repository;

import app.chat.LazyCall;
import app.sync.Synchronizer;
import app.ui.callback.CallbackAdapter;

import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;

import java.util.Set;

import kotlin.Unit;

import sync.SyncRepository;

/**
 * Base of a sync: subclasses fetch the server's changes (fetchChanges), and this class runs the
 * fetches, shares a running one between synchronize() callers and keeps what the changes are
 * written to (store).
 */
public abstract class CachedSubjectHolder implements SyncRepository {
    /** Where the fetched changes, the sync timestamp and the resync version are stored. */
    public final Synchronizer store;
    /** Holds the REST service the subclass fetches from. */
    public final CallbackAdapter callbackAdapter;
    /** Told after each sync whose changes have been stored. */
    public final Set<SyncCompletedListener> listeners;
    /** Send the locally created items to the server before the changes are fetched. */
    public final Set<Uploader> uploaders;
    /** The sync that synchronize() callers share; null while none is running. Guarded by this. */
    public CompletableSubject pendingSubject;

    /**
     * The raw sets are assigned unchecked, so an element of the wrong type only fails, with
     * ClassCastException, when the set is iterated, for example by the uploads in createTask.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public CachedSubjectHolder(Synchronizer store, CallbackAdapter callbackAdapter, Set listeners, Set uploaders) {
        this.store = store;
        this.callbackAdapter = callbackAdapter;
        this.listeners = listeners;
        this.uploaders = uploaders;
    }

    /**
     * Fetches the changes since the given timestamp (everything when null) and stores them.
     */
    public abstract Completable fetchChanges(Long since, boolean forceFullPersonalSync);

    /** Removes everything that earlier syncs stored. */
    public void clearAll() {
        store.clearAll();
    }

    /**
     * The uploads, then the fetch. A given since is fetched from; without one the stored timestamp
     * is used, unless a full sync is forced or a resync is due (then everything is fetched, and the
     * resync version is stored once that is done).
     */
    public Completable createTask(Long since, boolean forceFullPersonalSync) {
        // defer reads needsResync and the stored timestamp at subscribe time, not when createTask
        // is called. Example: with since null, no forced sync, no resync due and a stored
        // timestamp of 1000, from is 1000. A forced sync gives null. since 500 gives 500 even when
        // forced, and forceFullPersonalSync still reaches fetchChanges.
        return Completable.defer(() -> {
            Long from = since != null ? since
                    : forceFullPersonalSync || store.needsResync() ? null : store.getSyncTimestamp();
            // flatMapCompletable subscribes to all uploads at once, in no set order, and an empty
            // set completes at once. An error in any upload fails the task before fetchChanges is
            // subscribed.
            return Observable.fromIterable(uploaders)
                    .flatMapCompletable(uploader -> uploader.upload(UploadState.NEW))
                    .andThen(fetchChanges(from, forceFullPersonalSync))
                    .doOnComplete(() -> {
                        // Only a fetch of everything counts as a resync. doOnComplete is skipped
                        // on error, so a failed full fetch leaves the version unchanged.
                        if (from == null) {
                            store.updateResyncVersion();
                        }
                    });
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Unit> synchronize() {
        // defer calls LazyCall(this) once per subscription, and one Unit follows the Completable
        // it supplies.
        return Completable.defer(new LazyCall(this)).andThen(Observable.just(Unit.INSTANCE));
    }

    @Override
    public Observable<Unit> sync() {
        return createTask(null, false).andThen(Observable.just(Unit.INSTANCE));
    }

    @Override
    public Completable resynchronize() {
        return createTask(null, true);
    }

    @Override
    public Observable<Boolean> observeSyncState() {
        // Emits one Boolean after the sync completes, read from the timestamp at that moment; an
        // error means no value is emitted.
        return synchronize().map(unit -> isSynced());
    }

    @Override
    public Observable<Unit> observeSync() {
        return synchronize();
    }

    @Override
    public boolean isSynced() {
        return store.getSyncTimestamp() != null;
    }
}
