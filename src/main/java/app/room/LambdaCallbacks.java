/*
 * Adapts one Kotlin lambda to several callback interfaces: a preference click listener, a Maybe or
 * Completable source, and a Realm transaction. The kind chosen at construction matters only for
 * Completable subscription. The other entry points invoke the lambda the same way for every kind.
 */
package app.room;

import androidx.preference.Preference;

public final class LambdaCallbacks implements io.reactivex.MaybeOnSubscribe, io.reactivex.CompletableOnSubscribe, Preference.OnPreferenceClickListener, io.realm.Realm.Transaction {

    public final int kind;

    public final kotlin.jvm.functions.Function1 block;

    /**
     * Every kind stores the lambda unchanged; kind is kept for subscribe(CompletableEmitter).
     */
    public LambdaCallbacks(kotlin.jvm.functions.Function1 block, int i) {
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
    public boolean onPreferenceClick(Preference preference) {
        kotlin.jvm.functions.Function1 listener = this.block;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke(preference);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter emitter) {
        kotlin.jvm.functions.Function1 builder = this.block;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$builder");
        // The builder is given a MaybeCallback around the emitter, and that callback is how its
        // result reaches the Maybe.
        builder.invoke(new MaybeCallback(emitter));
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 builder = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$builder");
                // Kind 0 gives the builder a CompletionCallback, so its success completes the
                // Completable and its failure errors it; no cancel handle is registered.
                builder.invoke(new CompletionCallback(emitter));
                return;
            default:
                kotlin.jvm.functions.Function1 cancelableBuilder = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelableBuilder, "$builder");
                // For every kind other than 0, the builder must return a Cancelable. The cast is
                // unchecked, and the result is registered through CancelHandle with
                // setCancellable.
                org.gallarel.android.sdk.api.util.Cancelable cancelable = (org.gallarel.android.sdk.api.util.Cancelable) cancelableBuilder.invoke(new CompletableObserverAdapter(emitter));
                emitter.setCancellable(new CancelHandle(cancelable));
                return;
        }
    }

    @Override
    public void execute(io.realm.Realm realm) {
        switch (this.kind) {
            case 4:
            default:
                kotlin.jvm.functions.Function1 action = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Every kind runs the action with the Realm supplied to the transaction.
                action.invoke(realm);
                return;
        }
    }
}
