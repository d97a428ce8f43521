/*
 * Serves as the subscribe callback for both Single and Completable sources. Each subscription
 * builds a fresh CoroutineEmitter over the scope's context merged with the extra context,
 * registers a cancellable that cancels that coroutine, and then starts the block. No coroutine
 * state is shared between subscribers. The overload that runs is chosen by the emitter type, which
 * also picks how the result is delivered.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import io.reactivex.CompletableOnSubscribe;

import kotlinx.coroutines.CoroutineStart;

import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;

@SuppressWarnings("unchecked")
public final class CoroutineObservable implements io.reactivex.SingleOnSubscribe,
        CompletableOnSubscribe {
    @Override
    public void subscribe(SingleEmitter subscriber) {
        CoroutineScope scope = this.scope;
        CoroutineContext context = this.context;
        Function2 block = this.block;

        // Elements in context are combined with the scope's own coroutine context, and the result
        // becomes the coroutine's parent context.
        CoroutineContext combinedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CoroutineEmitter coroutineEmitter = new CoroutineEmitter(combinedContext, subscriber);
        // Registered before the block starts, so a dispose that happens while the block runs
        // cancels the coroutine's job.
        subscriber.setCancellable(new JobSubscription(coroutineEmitter));
        // The emitter is both the block's receiver scope and its completion, so the block's result
        // or failure arrives in onCompleted or onCancelled.
        CoroutineStart.DEFAULT.invoke(block, coroutineEmitter, coroutineEmitter);

    }

    @Override
    public void subscribe(CompletableEmitter subscriber) {
        CoroutineScope scope = this.scope;
        CoroutineContext context = this.context;
        Function2 block = this.block;

        CoroutineContext combinedContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CoroutineEmitter coroutineEmitter = new CoroutineEmitter(combinedContext, subscriber);
        subscriber.setCancellable(new JobSubscription(coroutineEmitter));
        CoroutineStart.DEFAULT.invoke(block, coroutineEmitter, coroutineEmitter);

    }

    public final CoroutineScope scope;

    public final CoroutineContext context;

    public final Function2 block;

    public CoroutineObservable(CoroutineScope scope, CoroutineContext context, Function2 block, int kind) {
        this.scope = scope;
        this.context = context;
        this.block = block;

    }
}
