/*
 * Adapts a callback-style API to an RxJava Completable: whichever callback fires settles the
 * emitter, and the success result is discarded.
 */
package app.room;

import org.gallarel.android.sdk.api.MatrixCallback;
import io.reactivex.CompletableEmitter;

/**
 * Completes the emitter on success and forwards failures to it.
 */
public final class CompletableObserverAdapter implements MatrixCallback {
    public final CompletableEmitter emitter;

    public CompletableObserverAdapter(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable failure) {
        // tryOnError does not raise the failure elsewhere when the emitter is already disposed or
        // terminated.
        this.emitter.tryOnError(failure);
    }
}
