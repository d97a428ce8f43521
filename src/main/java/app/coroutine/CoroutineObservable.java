package app.coroutine;

import contexts.CoroutineContext;

import coroutines.CoroutineContexts;
import coroutines.CoroutineScope;

import functions.Function2;

import io.reactivex.d_2;

import kotlinx.coroutines.CoroutineStart;

import reactive.CompletionEmitter;
import reactive.SingleValueEmitter;

/**
 * Runs the block as a new coroutine for each subscriber and reports its outcome to a single-value
 * or completion emitter.
 */
@SuppressWarnings("unchecked")
public final class CoroutineObservable implements io.reactivex.a_2,
        d_2 {
    @Override
    public void a(SingleValueEmitter subscriber) {
        CoroutineScope scope = this.scope;
        CoroutineContext context = this.context;
        Function2 block = this.block;

        CoroutineContext combinedContext = CoroutineContexts.newCoroutineContext(scope, context);
        CoroutineEmitter coroutineEmitter = new CoroutineEmitter(combinedContext, subscriber);
        // The cancellable is attached before the block starts, so disposing the subscriber at any
        // point cancels the coroutine.
        subscriber.setCancellable(new JobSubscription(coroutineEmitter));
        // The coroutine is both the receiver and the completion of the block, so its outcome
        // reaches the emitter through onCompleted or onCancelled.
        CoroutineStart.DEFAULT.invoke(block, coroutineEmitter, coroutineEmitter);

    }

    @Override
    public void b(CompletionEmitter subscriber) {
        CoroutineScope scope = this.scope;
        CoroutineContext context = this.context;
        Function2 block = this.block;

        CoroutineContext combinedContext = CoroutineContexts.newCoroutineContext(scope, context);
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
