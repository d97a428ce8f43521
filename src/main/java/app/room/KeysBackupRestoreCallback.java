/*
 * Continues a key backup restore. Once the import succeeds, it marks the backup version as trusted
 * and hands the emitter and the import result to KeysRestoreCallback, which finishes the stream. A
 * failure at this step ends the stream with an error.
 */
package app.room;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

import io.reactivex.ObservableEmitter;
import org.gallarel.android.sdk.api.MatrixCallback;

public final class KeysBackupRestoreCallback implements MatrixCallback {

    public final org.gallarel.android.sdk.api.session.Session session;
    public final KeysVersionResult keysVersion;
    public final ObservableEmitter<KeysRestoreState> emitter;

    public KeysBackupRestoreCallback(
            final org.gallarel.android.sdk.api.session.Session session,
            final KeysVersionResult keysVersion,
            final ObservableEmitter<KeysRestoreState> emitter) {
        super();
        this.session = session;
        this.keysVersion = keysVersion;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        // tryOnError is used instead of onError, so a failure that arrives after the subscriber
        // has disposed is dropped rather than sent to the global RxJava error handler.
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object result) {
        org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult data = (org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Trust is requested only after a successful import. The import result is passed along so
        // that the final Imported state can carry it.
        this.session.keysBackupService()
                .trustKeysBackupVersion(this.keysVersion,
                        true,
                        new KeysRestoreCallback(this.emitter, data));
    }
}
