/*
 * Pulls server changes through ChangesService and completes once they are handled. The service is
 * wrapped in a CallbackAdapter for the superclass and read back from callbackAdapter.target on
 * each fetch. The response is mapped by News2.PASS_CHANGES on the IO scheduler, passed to two
 * success callbacks in order, and then reduced to a Completable whose errors are remapped.
 */
package app.sync2;

import kotlin.collections.EmptySet;

import app.listeners.ViewModelCallback;
import app.room.CallbackConsumer;
import app.room.News2;
import app.room.QueryMapper;
import app.ui.callback.CallbackAdapter;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import repository.CachedSubjectHolder;
import app.sync.Synchronizer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class ChangesRepository
extends CachedSubjectHolder {
    public ChangesRepository(Synchronizer persistenceRepository, ChangesService restService) {
        super(persistenceRepository, new CallbackAdapter(restService), EmptySet.INSTANCE, EmptySet.INSTANCE);
        Intrinsics.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Intrinsics.checkNotNullParameter(restService, "restService");
    }

    @Override
    public Completable fetchChanges(Long since, boolean forceFullPersonalSync) {
        ChangesService restService = (ChangesService) this.callbackAdapter.target;
        Intrinsics.checkNotNullParameter(restService, "$restService");
        // ViewModelCallback receives since as well as this repository; both callbacks run only on
        // success, before completion.
        Single flow = restService.fetchChanges(since, forceFullPersonalSync).map(News2.PASS_CHANGES).subscribeOn(Schedulers.io()).doOnSuccess(new ViewModelCallback(this, since)).doOnSuccess(new CallbackConsumer(this));
        // QueryMapper.errorToUnauthorized turns HTTP 401 and 403 into UnauthorizedException and
        // every other error into ConnectionException.
        return new CompletableFromSingle<>(flow).onErrorResumeNext(QueryMapper.errorToUnauthorized);
    }
}
