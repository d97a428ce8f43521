/*
 * Ends a key restore stream. A failure becomes an error. A success emits one Imported state that
 * carries the import result given at construction, then completes.
 */
package app.room;

import io.reactivex.ObservableEmitter;
import org.gallarel.android.sdk.api.MatrixCallback;

public final class KeysRestoreCallback implements MatrixCallback {

    public final ObservableEmitter<KeysRestoreState> emitter;
    public final org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult keysBackupData;

    public KeysRestoreCallback(final ObservableEmitter<KeysRestoreState> emitter, final org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult keysBackupData) {
        super();
        this.emitter = emitter;
        this.keysBackupData = keysBackupData;
    }

    @Override
    public void onFailure(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object data) {
        // The success value carries no data of its own; the stored import result is what gets
        // emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) data, "data");
        this.emitter.onNext(
                new KeysRestoreState.Imported(this.keysBackupData));
        // onComplete must come after onNext, because items emitted after completion are dropped.
        this.emitter.onComplete();
    }
}
