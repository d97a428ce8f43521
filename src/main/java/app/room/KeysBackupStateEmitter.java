package app.room;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;

import fa.l_2;
import ye.b_2;

/**
 * Forwards each key backup state change to the emitter as a next item. It never completes the
 * emitter and never signals an error.
 */
public final class KeysBackupStateEmitter implements b_2 {

    public final l_2<KeysBackupState> emitter;

    public KeysBackupStateEmitter(final l_2<KeysBackupState> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(KeysBackupState state) {
        this.emitter.onNext(state);
    }
}
