package app.room;

import callbacks.SyncStatusCallback;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

/**
 * Every operation calls observeRooms() anew and builds a fresh chain from it. Nothing is shared
 * between calls.
 */
public final class KeysBackupRepositoryImpl implements KeysBackupService {
    public final RoomActions chatSessionRepository;

    public KeysBackupRepositoryImpl(RoomActions chatSessionRepository) {
        Intrinsics.checkNotNullParameter(chatSessionRepository, "chatSessionRepository");
        this.chatSessionRepository = chatSessionRepository;
    }

    public final fa.p_2<ye.a_2> getKeysBackupService() {
        fa.p_2 single = ak.e_2.g(this.chatSessionRepository.observeRooms()).j();
        return new sa.e_2<>(single, QueryMapper.syncState);
    }

    @Override
    public fa.a_2 prepareBackup(KeysVersionResult version) {
        return new SingleFlatMapCompletable<>(getKeysBackupService(), new ActionFunction(this, version));
    }

    @Override
    public fa.k_2<RestoreResult> restoreBackup(KeysVersionResult version, String password) {
        // Only password is null-checked here; version may be null.
        Intrinsics.checkNotNullParameter(password, "password");
        // This source is not passed through QueryMapper.syncState, so ActionFunction gets the
        // value from before that mapping.
        fa.p_2 single = ak.e_2.g(this.chatSessionRepository.observeRooms()).j();

        ActionFunction function = new ActionFunction(version, password);
        return new SingleFlatMapObservable<>(single, function);

    }

    @Override
    public fa.k_2<CreateProgress> fetchVersion(String version) {
        // SessionFunction with kind 3 reaches its default branch, which uses this string where it
        // expects a password.
        return new SingleFlatMapObservable<>(getKeysBackupService(), new SessionFunction(version, 3));
    }

    @Override
    public fa.p_2<Boolean> isEnabled() {

        fa.k_2 source1 = getKeysBackupService().i(ChatMapper.keysBackupSync);
        ra.r_2 mapped = new ra.r_2<>(source1, SyncStatusCallback.CALLBACK);
        return new ra.k_2<>(mapped).d(getKeysBackupService().k(RoomFunctions.UNWRAP_VALUE));
    }

    @Override
    public fa.g_2<KeysVersionResult> getVersion() {
        return new SingleFlatMapMaybe<>(getKeysBackupService(), new SwitchMapper(this));
    }

    @Override
    public fa.a_2 deleteVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        return getKeysBackupService().h(new ActionFunction(this, version));
    }

}
