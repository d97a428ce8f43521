package app.room;

import app.callback.ResultCallback;
import app.rx.core.CompletionEmitter;

/**
 * Completes the emitter on success and forwards failures to it.
 */
public final class CompletableObserverAdapter implements ResultCallback {
    public final CompletionEmitter emitter;

    public CompletableObserverAdapter(CompletionEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result value is ignored; a success only completes the emitter.
        this.emitter.onComplete();
    }

    @Override
    public void onError(Throwable failure) {
        // Failures go to the emitter through tryOnError.
        this.emitter.tryOnError(failure);
    }
}
