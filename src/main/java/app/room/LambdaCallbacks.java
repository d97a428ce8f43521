package app.room;

import androidx.preference.Preference;

/**
 * One class serves several callback interfaces. kind changes behavior only in b, and the
 * constructor stores block the same way for every kind.
 */
public final class LambdaCallbacks implements io.reactivex.a_2, io.reactivex.b_2, Preference.e_2, io.realm.f0_2.a_2 {

    public final int kind;

    public final gc.l_2 block;

    public LambdaCallbacks(gc.l_2 block, int i) {
        this.kind = i;
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                this.block = block;
                return;
            default:
                this.block = block;
                return;
        }
    }

    @Override
    public boolean d(Preference preference) {
        gc.l_2 listener = this.block;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke(preference);
        // After the listener runs, this returns true every time.
        return true;
    }

    @Override
    public void i(fa.h_2 emitter) {
        gc.l_2 builder = this.block;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$builder");
        builder.invoke(new MaybeCallback(emitter));
    }

    @Override
    public void b(fa.b_2 emitter) {
        switch (this.kind) {
            case 0:
                gc.l_2 builder = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$builder");
                // With kind 0 the builder's return value is ignored, so nothing is registered for
                // cancellation.
                builder.invoke(new CompletionCallback(emitter));
                return;
            default:
                gc.l_2 cancelableBuilder = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelableBuilder, "$builder");
                // For every kind other than 0, the builder must return a ug.a_2. The cast is
                // unchecked, and the result is registered through CancelHandle with
                // setCancellable.
                ug.a_2 cancelable = (ug.a_2) cancelableBuilder.invoke(new CompletableObserverAdapter(emitter));
                emitter.setCancellable(new CancelHandle(cancelable));
                return;
        }
    }

    @Override
    public void g(io.realm.f0_2 realm) {
        switch (this.kind) {
            case 4:
            default:
                gc.l_2 action = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(realm);
                return;
        }
    }
}
