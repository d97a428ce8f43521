package app.room;

/**
 * The success value is ignored and only completes the emitter. A failure goes to tryOnError.
 */
public final class CompletionCallback implements de.b_2 {

    public final fa.b_2 emitter;

    public CompletionCallback(fa.b_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "failure");
        this.emitter.tryOnError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onComplete();
    }
}
