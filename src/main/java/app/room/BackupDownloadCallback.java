/*
 * First step of a two-step key backup creation: once the backup creation info arrives, it asks the
 * backup service to create a version. It hands the same emitter to KeysUploadCallback, which
 * completes it. A failure at this step errors the emitter.
 */
package app.room;

public final class BackupDownloadCallback implements org.gallarel.android.sdk.api.MatrixCallback {

    public final org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService keysBackup;

    public final io.reactivex.ObservableEmitter<CreateProgress> emitter;

    public BackupDownloadCallback(org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService keysBackup, io.reactivex.ObservableEmitter<CreateProgress> emitter) {
        this.keysBackup = keysBackup;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "failure");
        // tryOnError quietly drops the error if the stream is already disposed.
        this.emitter.tryOnError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo data = (org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.keysBackup.createKeysBackupVersion(data, new KeysUploadCallback(this.emitter));
    }
}
