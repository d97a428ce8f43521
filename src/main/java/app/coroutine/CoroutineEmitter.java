/*
 * Coroutine that finishes an RxJava 2 Single or Completable emitter. A normal result goes to
 * onSuccess or onComplete, and a failure or cancellation goes to tryOnError. The kind field
 * records which constructor ran and therefore which emitter type target holds. When the emitter
 * declines an error, or a delivery call throws, the throwable is passed to the
 * undeliverable-exception handler of this coroutine's context rather than being lost.
 */
package app.coroutine;

import kotlin.ExceptionsKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

import kotlin.Unit;

import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;

import kotlinx.coroutines.rx2.RxCancellableKt;

/**
 * Coroutine that passes its outcome to the rx emitter it was created for.
 */
@SuppressWarnings("unchecked")
public final class CoroutineEmitter extends AbstractCoroutine {

    public CoroutineEmitter(CoroutineContext context, SingleEmitter emitter) {
        // Both constructors pass the same flags to AbstractCoroutine, so the two variants differ
        // only in kind and target.
        super(context, false, true);
        this.kind = 1;
        this.target = emitter;

    }

    public CoroutineEmitter(CoroutineContext context, CompletableEmitter emitter) {
        super(context, false, true);
        this.kind = 0;
        this.target = emitter;

    }

    @Override
    public void onCancelled(Throwable throwable, boolean z) {
        // Kind 0 means target is a CompletableEmitter; any other value is treated as a
        // SingleEmitter.
        switch (kind) {
            case 0: {
                CompletableEmitter completionEmitter = (CompletableEmitter) target;
                try {
                    // tryOnError returns false when the emitter can no longer take the error, and
                    // control then falls through to the undeliverable handler below.
                    if (completionEmitter.tryOnError(throwable)) {
                        return;
                    }
                } catch (Throwable th) {
                    // If tryOnError itself throws, that exception is attached as suppressed to the
                    // original, so both reach the handler together.
                    ExceptionsKt.addSuppressed(throwable, th);
                }

                RxCancellableKt.handleUndeliverableException(throwable, getContext());
                return;
            }

            default: {
                SingleEmitter valueEmitter = (SingleEmitter) target;
                try {
                    if (valueEmitter.tryOnError(throwable)) {
                        return;
                    }
                } catch (Throwable th) {
                    ExceptionsKt.addSuppressed(throwable, th);
                }

                RxCancellableKt.handleUndeliverableException(throwable, getContext());
                break;
            }

        }
    }

    @Override
    public void onCompleted(Object obj) {
        switch (kind) {
            case 0: {
                Unit unit = (Unit) obj;
                try {
                    ((CompletableEmitter) this.target).onComplete();
                } catch (Throwable th) {
                    // An exception thrown by the downstream completion callback is routed to the
                    // context handler instead of propagating into the coroutine's completion path.
                    RxCancellableKt.handleUndeliverableException(th, getContext());
                }
                return;
            }
            default: {
                try {
                    ((SingleEmitter) this.target).onSuccess(obj);
                } catch (Throwable th) {
                    RxCancellableKt.handleUndeliverableException(th, getContext());
                }
                break;
            }
        }
    }

    /**
     * Holds 0 for a Completable target and 1 for a Single target; it is fixed at construction and
     * drives both switch statements.
     */
    public final int kind;
    public final Object target;
}
