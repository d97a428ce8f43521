/*
 * Second step of key backup creation, created by BackupDownloadCallback: a successful version
 * upload completes the shared progress stream, and a failure errors it.
 */
package app.room;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion;

public final class KeysUploadCallback implements org.gallarel.android.sdk.api.MatrixCallback {

    public final io.reactivex.ObservableEmitter<CreateProgress> emitter;

    @Override
    public void onFailure(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "failure");
        this.emitter.tryOnError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        // The returned KeysVersion is only null-checked; nothing from it is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((KeysVersion) obj, "data");
        this.emitter.onComplete();
    }

    public KeysUploadCallback(io.reactivex.ObservableEmitter<CreateProgress> emitter) {
        this.emitter = emitter;
    }
}
