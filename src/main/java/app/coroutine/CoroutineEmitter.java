package app.coroutine;

import app.chat.util.ChatUtilsKt;

import contexts.CoroutineContext;

import coroutines.AbstractCoroutine;

import app.version.Unit;

import reactive.CompletionEmitter;
import reactive.SingleValueEmitter;

import util.FileNameExtractor;

/**
 * Coroutine that passes its outcome to the rx emitter it was created for.
 */
@SuppressWarnings("unchecked")
public final class CoroutineEmitter extends AbstractCoroutine {

    public CoroutineEmitter(CoroutineContext context, SingleValueEmitter emitter) {
        super(context, false, true);
        // Kind 1 marks a single-value emitter and kind 0 a completion emitter. Any non-zero kind
        // takes the single-value branches.
        this.kind = 1;
        this.target = emitter;

    }

    public CoroutineEmitter(CoroutineContext context, CompletionEmitter emitter) {
        super(context, false, true);
        this.kind = 0;
        this.target = emitter;

    }

    @Override
    public void onCancelled(Throwable throwable, boolean z) {
        switch (kind) {
            case 0: {
                CompletionEmitter completionEmitter = (CompletionEmitter) target;
                try {
                    // When tryOnError does not accept the error, it goes to the coroutine
                    // exception handler instead of being lost.
                    if (completionEmitter.tryOnError(throwable)) {
                        return;
                    }
                } catch (Throwable th) {
                    // An exception thrown by the emitter is attached to the original error as
                    // suppressed and is not raised here.
                    ChatUtilsKt.addSuppressedSafely(throwable, th);
                }

                FileNameExtractor.handleCoroutineException(throwable, context);
                return;
            }

            default: {
                SingleValueEmitter valueEmitter = (SingleValueEmitter) target;
                try {
                    if (valueEmitter.tryOnError(throwable)) {
                        return;
                    }
                } catch (Throwable th) {
                    ChatUtilsKt.addSuppressedSafely(throwable, th);
                }

                FileNameExtractor.handleCoroutineException(throwable, context);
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
                    ((CompletionEmitter) this.target).onComplete();
                } catch (Throwable th) {
                    // Exceptions thrown by downstream are reported to the coroutine exception
                    // handler rather than escaping from completion.
                    FileNameExtractor.handleCoroutineException(th, context);
                }
                return;
            }
            default: {
                try {
                    ((SingleValueEmitter) this.target).onSuccess(obj);
                } catch (Throwable th) {
                    FileNameExtractor.handleCoroutineException(th, context);
                }
                break;
            }
        }
    }

    public final int kind;
    public final Object target;
}
