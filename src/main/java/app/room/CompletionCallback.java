/*
 * Bridges a MatrixCallback to an RxJava Completable: success completes the Completable whatever
 * the value, and failure errors the emitter.
 */
package app.room;

public final class CompletionCallback implements org.gallarel.android.sdk.api.MatrixCallback {

    public final io.reactivex.CompletableEmitter emitter;

    public CompletionCallback(io.reactivex.CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "failure");
        // tryOnError avoids raising an undeliverable error after disposal.
        this.emitter.tryOnError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onComplete();
    }
}
