package app.sync2;

import kotlin.collections.EmptySet;

import app.listeners.ViewModelCallback;
import app.room.CallbackConsumer;
import app.room.ChatMapper2;
import app.room.QueryMapper;
import app.ui.callback.CallbackAdapter;
import operators.FlowWrapper;
import repository.CachedSubjectHolder;
import repository.PersistenceRepository;
import runtime.Intrinsics;
import rx.Completable;
import rx.Flow;
import schedulers.Schedulers;

public final class ChangesRepository
extends CachedSubjectHolder {
    public ChangesRepository(PersistenceRepository persistenceRepository, ChangesService restService) {
        Intrinsics.k(persistenceRepository, "persistenceRepository");
        Intrinsics.k(restService, "restService");
        super(persistenceRepository, new CallbackAdapter(restService), EmptySet.INSTANCE, EmptySet.INSTANCE);
    }

    @Override
    public Completable fetchChanges(Long since, boolean forceFullPersonalSync) {
        // The service is read back from the callback adapter, so calls go to the restService given
        // to the constructor.
        ChangesService restService = (ChangesService) this.callbackAdapter.target;
        Intrinsics.k(restService, "$restService");
        // The mapping runs first, then both success callbacks in this order. They are skipped when
        // the request fails.
        Flow flow = restService.fetchChanges(since, forceFullPersonalSync).map(ChatMapper2.INSTANCE).subscribeOn(Schedulers.mainThread()).doOnSuccess(new ViewModelCallback(this, since)).doOnSuccess(new CallbackConsumer(this));
        // QueryMapper.INSTANCE decides which errors complete the Completable instead of failing
        // it.
        return new FlowWrapper<>(flow).onErrorComplete(QueryMapper.INSTANCE);
    }
}
