/*
 * Forwards every key backup state change this listener receives as an item on the given emitter.
 * It never completes or errors the stream itself.
 */
package app.room;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;

import io.reactivex.ObservableEmitter;
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener;

public final class KeysBackupStateEmitter implements KeysBackupStateListener {

    public final ObservableEmitter<KeysBackupState> emitter;

    public KeysBackupStateEmitter(final ObservableEmitter<KeysBackupState> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStateChange(KeysBackupState state) {
        this.emitter.onNext(state);
    }
}
