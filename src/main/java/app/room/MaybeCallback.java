/*
 * Adapts a callback to an RxJava Maybe. A failure becomes an error, a null result completes empty,
 * and a non-null result is emitted as the single value.
 */
package app.room;

import io.reactivex.MaybeEmitter;
import org.gallarel.android.sdk.api.MatrixCallback;

public final class MaybeCallback implements MatrixCallback {

    public final MaybeEmitter emitter;

    public MaybeCallback(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object token) {
        // A Maybe cannot emit null, so a null result is signalled as empty completion instead of
        // being passed to onSuccess.
        if (token == null) {
            emitter.onComplete();
        } else {
            this.emitter.onSuccess(token);
        }
    }

}
