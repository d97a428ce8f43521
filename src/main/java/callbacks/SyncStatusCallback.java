/*
 * A stateless filter for a stream of keys backup states, used through the one shared CALLBACK
 * instance: every state passes except Unknown and CheckingBackUpOnHomeserver, so a filtered stream
 * waits until the check has finished.
 */
package callbacks;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;

/**
 * True once the keys backup state has settled, that is once the backup is no longer unknown or
 * being checked on the homeserver, so whether it is enabled can be read.
 */
public final class SyncStatusCallback implements io.reactivex.functions.Predicate<KeysBackupState> {
    public static final SyncStatusCallback CALLBACK = new SyncStatusCallback();

    @Override
    public boolean test(KeysBackupState state) {
        return state != KeysBackupState.Unknown && state != KeysBackupState.CheckingBackUpOnHomeserver;
    }
}
