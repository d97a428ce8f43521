package sync;

import app.sync.Synchronizer;
import app.sync2.ChangesService;

import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.qnect.sync.domain.model.Diff;
import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.IdDiff;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.qnect.sync.domain.model.UuidDiff;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import retrofit2.HttpException;

/**
 * Syncs through ChangesService and writes each update through the Synchronizer: changed items are
 * inserted, deleted ids removed, full updates replace their table, single updates are stored
 * whole, and the payload's timestamp is kept for the next sync.
 */
public final class SyncRepositoryImpl implements SyncRepository {
    public final ChangesService changesService;
    public final Synchronizer synchronizer;
    public final Set<SyncCompletedListener> listeners;

    /**
     * The sync that synchronize() callers share; null while none is running.
     */
    private CompletableSubject pendingSubject;

    public SyncRepositoryImpl(ChangesService changesService, Synchronizer synchronizer, Set<SyncCompletedListener> listeners) {
        this.changesService = changesService;
        this.synchronizer = synchronizer;
        this.listeners = listeners;
    }

    @Override
    public Observable<Unit> synchronize() {
        return Completable.defer(this::sharedTask).andThen(Observable.just(Unit.INSTANCE));
    }

    @Override
    public Observable<Unit> sync() {
        return createTask(false).andThen(Observable.just(Unit.INSTANCE));
    }

    @Override
    public Completable resynchronize() {
        return createTask(true);
    }

    @Override
    public Observable<Boolean> observeSyncState() {
        return synchronize().map(unit -> isSynced());
    }

    @Override
    public Observable<Unit> observeSync() {
        return synchronize();
    }

    @Override
    public boolean isSynced() {
        return synchronizer.getSyncTimestamp() != null;
    }

    /**
     * Starts the task only when none is running and hands every caller the same subject until it
     * finishes. The task runs to its end even when all callers dispose.
     */
    private Completable sharedTask() {
        CompletableSubject subject;
        synchronized (this) {
            if (pendingSubject != null) {
                return pendingSubject;
            }
            subject = CompletableSubject.create();
            pendingSubject = subject;
        }
        createTask(false).doFinally(() -> {
            synchronized (this) {
                if (pendingSubject == subject) {
                    pendingSubject = null;
                }
            }
        }).subscribe(subject);
        return subject;
    }

    /**
     * A resync, a due resync version or a missing timestamp fetch everything; otherwise only the
     * changes since the stored timestamp are fetched.
     */
    private Completable createTask(boolean resync) {
        return Completable.defer(() -> {
            Long since = resync || synchronizer.needsResync() ? null : synchronizer.getSyncTimestamp();
            return changesService.fetchChanges(since, resync)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(changes -> apply(since, changes))
                    .ignoreElement();
        }).onErrorResumeNext(error -> Completable.error(mapError(error)));
    }

    private static Throwable mapError(Throwable error) {
        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            if (code == 401 || code == 403) {
                return new UnauthorizedException(error);
            }
        }
        return new ConnectionException(error);
    }

    /**
     * Without a previous timestamp everything stored is cleared first. Differential updates are
     * applied before single and full ones, changes before deletions; the timestamp is stored only
     * after every update, so a failure leaves it unchanged. Applies never overlap.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private synchronized void apply(Long since, SyncData data) {
        if (since == null) {
            synchronizer.clearAll();
        }
        for (DifferentialUpdate update : data.differentialUpdates()) {
            Diff diff = update.data();
            if (diff == null) {
                continue;
            }
            synchronizer.insertAll(update.clazz(), diff.changed());
            if (diff instanceof IdDiff) {
                synchronizer.deleteByIds(update.clazz(), ((IdDiff) diff).deleted());
            } else if (diff instanceof UuidDiff) {
                synchronizer.deleteByUuids(update.clazz(), ((UuidDiff) diff).deleted());
            }
        }
        for (SingleUpdate update : data.singleUpdates()) {
            if (update.data() != null) {
                synchronizer.insert(update.clazz(), update.data());
            }
        }
        for (FullUpdate update : data.fullUpdates()) {
            List items = update.data();
            if (items != null) {
                synchronizer.clearTable(update.clazz());
                synchronizer.insertAll(update.clazz(), items);
            }
        }
        synchronizer.setSyncTimestamp(data.timestamp());
        if (since == null) {
            synchronizer.updateResyncVersion();
        }
        for (SyncCompletedListener listener : listeners) {
            listener.onSyncCompleted();
        }
    }
}
