/*
 * Reactive operations on the key backup: ask whether it is enabled and read its version, prepare a
 * backup, fetch a version with progress, delete a version, and restore with a password.
 */
package app.room;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

public interface KeysBackupService {
    io.reactivex.Completable deleteVersion(String version);

    io.reactivex.Observable<CreateProgress> fetchVersion(String version);

    io.reactivex.Single<Boolean> isEnabled();

    io.reactivex.Maybe<KeysVersionResult> getVersion();

    io.reactivex.Completable prepareBackup(KeysVersionResult version);

    io.reactivex.Observable<KeysRestoreState> restoreBackup(KeysVersionResult version, String password);
}
