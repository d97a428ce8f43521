/*
 * Bridges task success and failure listeners to an RxJava MaybeEmitter: a success value, cast to
 * String, becomes the Maybe's value, and a failure becomes its error.
 */
package app.room;

public final class SingleEmitterCallback implements com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnSuccessListener {

    public final int kind;

    public final io.reactivex.MaybeEmitter emitter;

    public SingleEmitterCallback(io.reactivex.MaybeEmitter emitter, int i) {
        this.kind = i;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception exc) {
        // Both kinds, and any other value, behave the same: the exception goes to onError.
        switch (this.kind) {
            case 0:
            default:
                io.reactivex.MaybeEmitter emitter = this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "error");
                // Unlike tryOnError, onError reports the error globally if the Maybe is already
                // disposed.
                emitter.onError(exc);
                return;
            case 1:
                io.reactivex.MaybeEmitter failureEmitter = this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureEmitter, "$emitter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "error");
                failureEmitter.onError(exc);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        io.reactivex.MaybeEmitter emitter = this.emitter;
        // A result that is not a String fails here with ClassCastException.
        String str = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(str);
    }
}
