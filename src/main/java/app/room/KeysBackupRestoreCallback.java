package app.room;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

import fa.l_2;
import de.b_2;

public final class KeysBackupRestoreCallback implements b_2 {

    public final re.a_2 session;
    public final KeysVersionResult keysVersion;
    public final l_2<KeysRestoreState> emitter;

    public KeysBackupRestoreCallback(
            final re.a_2 session,
            final KeysVersionResult keysVersion,
            final l_2<KeysRestoreState> emitter) {
        super();
        this.session = session;
        this.keysVersion = keysVersion;
        this.emitter = emitter;
    }

    @Override
    public void a(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object result) {
        // A failure stops the flow here without starting a restore. On success the restore starts
        // with this key version and true, and KeysRestoreCallback later emits Imported with this
        // data and then completes.
        nh.c_2 data = (nh.c_2) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.session.l()
                .c()
                .i(this.keysVersion,
                        true,
                        new KeysRestoreCallback(this.emitter, data));
    }
}
