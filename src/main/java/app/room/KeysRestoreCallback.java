package app.room;

import fa.l_2;
import de.b_2;

public final class KeysRestoreCallback implements b_2 {

    public final l_2<KeysRestoreState> emitter;
    public final nh.c_2 keysBackupData;

    public KeysRestoreCallback(final l_2<KeysRestoreState> emitter, final nh.c_2 keysBackupData) {
        super();
        this.emitter = emitter;
        this.keysBackupData = keysBackupData;
    }

    @Override
    public void a(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object data) {
        // Imported carries the backup data from the earlier step, not this result. It is emitted
        // before completion, so subscribers see it first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((xb.e_2) data, "data");
        this.emitter.onNext(
                new KeysRestoreState.Imported(this.keysBackupData));
        this.emitter.onComplete();
    }
}
