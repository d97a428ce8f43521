package app.room;

import fa.h_2;
import de.b_2;

public final class MaybeCallback implements b_2 {

    public final h_2 emitter;

    public MaybeCallback(h_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(Throwable failure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "failure");
        this.emitter.tryOnError(failure);
    }

    @Override
    public void onSuccess(Object token) {
        // A null token completes the emitter empty rather than emitting a value.
        if (token == null) {
            emitter.onComplete();
        } else {
            this.emitter.onSuccess(token);
        }
    }

}
