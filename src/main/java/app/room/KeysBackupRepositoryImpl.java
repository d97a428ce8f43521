/*
 * Implements KeysBackupService by resolving the SDK keys backup service on demand and delegating
 * each operation to it. getKeysBackupService takes the first item of the stream that unwrap builds
 * over observeRooms(). firstOrError makes it fail if that stream ends empty. It then maps the item
 * with QueryMapper.syncState to the session's keysBackupService(). Most methods flatMap that
 * Single into a Completable, Observable or Maybe. Nothing is cached, so each subscription looks
 * the service up again.
 */
package app.room;

import callbacks.SyncStatusCallback;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

public final class KeysBackupRepositoryImpl implements KeysBackupService {
    public final RoomActions chatSessionRepository;

    public KeysBackupRepositoryImpl(RoomActions chatSessionRepository) {
        // A null repository fails here, before any stream is built.
        Intrinsics.checkNotNullParameter(chatSessionRepository, "chatSessionRepository");
        this.chatSessionRepository = chatSessionRepository;
    }

    public final io.reactivex.Single<org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService> getKeysBackupService() {
        io.reactivex.Single single = org.gallarel.android.sdk.rx.RxSessionKt.unwrap(this.chatSessionRepository.observeRooms()).firstOrError();
        return new io.reactivex.internal.operators.single.SingleMap<>(single, QueryMapper.syncState);
    }

    @Override
    public io.reactivex.Completable prepareBackup(KeysVersionResult version) {
        // ActionFunction receives this repository and the version and turns the service into the
        // Completable.
        return new SingleFlatMapCompletable<>(getKeysBackupService(), new ActionFunction(this, version));
    }

    @Override
    public io.reactivex.Observable<KeysRestoreState> restoreBackup(KeysVersionResult version, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        // Unlike the other methods, restoreBackup flatMaps the unmapped first item directly and
        // does not go through the keys backup service mapping.
        io.reactivex.Single single = org.gallarel.android.sdk.rx.RxSessionKt.unwrap(this.chatSessionRepository.observeRooms()).firstOrError();

        ActionFunction function = new ActionFunction(version, password);
        return new SingleFlatMapObservable<>(single, function);

    }

    @Override
    public io.reactivex.Observable<CreateProgress> fetchVersion(String version) {
        // SessionFunction with kind 3 takes its default branch. That branch builds an Observable
        // from a MultiCallback over the service and this string.
        return new SingleFlatMapObservable<>(getKeysBackupService(), new SessionFunction(version, 3));
    }

    @Override
    public io.reactivex.Single<Boolean> isEnabled() {

        // takeUntil passes items until the first one for which SyncStatusCallback.CALLBACK is
        // true, that item included, and then completes. The items are discarded, and only then is
        // the service resolved a second time and mapped with UNWRAP_VALUE.
        io.reactivex.Observable source1 = getKeysBackupService().flatMapObservable(ChatMapper.keysBackupSync);
        io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate mapped = new io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate<>(source1, SyncStatusCallback.CALLBACK);
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(mapped).andThen(getKeysBackupService().map(RoomFunctions.UNWRAP_VALUE));
    }

    @Override
    public io.reactivex.Maybe<KeysVersionResult> getVersion() {
        // SwitchMapper receives this repository and maps the service to the Maybe.
        return new SingleFlatMapMaybe<>(getKeysBackupService(), new SwitchMapper(this));
    }

    @Override
    public io.reactivex.Completable deleteVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        // Same ActionFunction shape as prepareBackup, but with a String version, so overloading
        // picks a different constructor.
        return getKeysBackupService().flatMapCompletable(new ActionFunction(this, version));
    }

}
