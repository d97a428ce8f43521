/*
 * Adapts a suspending Kotlin call to a Completable. subscribe hands a Continuation as the
 * function's argument, and resumeWith maps the Result onto the emitter.
 */
package app.room;

/**
 * Runs a keys backup call that takes a continuation and completes the emitter when the call
 * resumes it: a value completes, a failure goes to tryOnError.
 */
public final class MatrixCallbackOnSubscribe implements io.reactivex.CompletableOnSubscribe {

    public final kotlin.jvm.functions.Function1 call;

    public final int kind;

    public MatrixCallbackOnSubscribe(kotlin.jvm.functions.Function1 call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void subscribe(final io.reactivex.CompletableEmitter emitter) {
        this.call.invoke(new kotlin.coroutines.Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                // EmptyCoroutineContext gives the call no Job, so nothing links it to the disposal
                // of the Completable.
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof kotlin.Result.Failure) {
                    // tryOnError rather than onError, so a failure that arrives after disposal is
                    // dropped instead of reaching RxJava's global error handler.
                    emitter.tryOnError(((kotlin.Result.Failure) result).exception);
                } else {
                    emitter.onComplete();
                }
            }
        });
    }
}
