/*
 * ObservableOnSubscribe that starts a password-based key backup restore for each subscriber. Both
 * callbacks receive the emitter and feed it, so the stream ends only when one of them completes or
 * fails it.
 */
package restore;

import app.room.KeysBackupRestoreCallback;
import app.room.KeysRestoreState;
import app.room.RoomActionCallback;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

/**
 * Restores the keys of a backup version with its password for each subscriber: every step is
 * emitted as a Progress, then the restored version is trusted and Imported ends the stream.
 */
public final class RestoreKeysOnSubscribe implements io.reactivex.ObservableOnSubscribe<KeysRestoreState> {
    public final org.gallarel.android.sdk.api.session.Session session;
    public final KeysVersionResult keysBackupVersion;
    public final String password;

    public RestoreKeysOnSubscribe(org.gallarel.android.sdk.api.session.Session session, KeysVersionResult keysBackupVersion, String password) {
        this.session = session;
        this.keysBackupVersion = keysBackupVersion;
        this.password = password;
    }

    /**
     * Runs once for each subscriber, so two subscribers start two restores of the same backup
     * version with the same password.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter<KeysRestoreState> emitter) {
        // All rooms and sessions of the backup are restored.
        this.session.keysBackupService().restoreKeyBackupWithPassword(this.keysBackupVersion, this.password, null, null,
                new RoomActionCallback(emitter), new KeysBackupRestoreCallback(this.session, this.keysBackupVersion, emitter));
    }
}
