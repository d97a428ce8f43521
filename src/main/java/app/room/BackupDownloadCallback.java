package app.room;

public final class BackupDownloadCallback implements de.b_2 {

    public final ye.a_2 keysBackup;

    public final fa.l_2<CreateProgress> emitter;

    public BackupDownloadCallback(ye.a_2 keysBackup, fa.l_2<CreateProgress> emitter) {
        this.keysBackup = keysBackup;
        this.emitter = emitter;
    }

    @Override
    public void a(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "failure");
        this.emitter.tryOnError(th);
    }

    /**
     * This step does not complete the emitter itself. keysBackup.g runs next, and its
     * KeysUploadCallback ends the same emitter, so completion waits for both steps.
     */
    @Override
    public void onSuccess(Object obj) {
        kh.b_2 data = (kh.b_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.keysBackup.g(data, new KeysUploadCallback(this.emitter));
    }
}
