// Stands in for androidx.room.RxRoom of room-rxjava2, which the build cannot fetch. Only the two
// members the DAOs call are here: createObservable (re-runs a query whenever one of its tables
// changes) and createSingle (runs a query once). Built on InvalidationTracker and RxJava 2.
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {

    /** Emitted once at subscription and once for every invalidation of the watched tables. */
    private static final Object TRIGGER = new Object();

    private RxRoom() {
    }

    /**
     * Runs the callable on the database's query executor (the transaction executor when
     * inTransaction is set) at subscription and again after each change to one of tableNames.
     * A null result emits nothing for that run.
     */
    @NonNull
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Observable<Object> triggers = Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(TRIGGER);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(TRIGGER);
        });
        return triggers
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(trigger -> Maybe.fromCallable(callable));
    }

    /**
     * Runs the callable once per subscription. A null result fails with EmptyResultSetException.
     */
    @NonNull
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
