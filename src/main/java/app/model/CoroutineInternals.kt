// Moved out of ViewUtilsKt.kt unchanged: copies of kotlinx.coroutines internals that read members
// the library keeps private (COMPLETING_WAITING_CHILDREN, CLOSED), so they can't be compiled against
// it; nothing calls them. Left out of the build (README).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.unboxState

/**
 * Runs the block in the current thread and returns its result right away,
 * or [COROUTINE_SUSPENDED] when the block or the children of the scope are still running.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // The block is called as a plain function, with the receiver and this coroutine as its
    // continuation, so it starts in the caller's thread without dispatch, and a later resume goes
    // through this coroutine.
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped so it completes the scope like any other result.
        CompletedExceptionally(e)
    }
    // The block itself suspended, so its result reaches this coroutine when it resumes, and the
    // caller only gets the marker.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // COMPLETING_WAITING_CHILDREN means the block finished but child coroutines are still running.
    // The final result arrives later through this coroutine.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        // A failed completion, either from the block or a child, is rethrown in the caller's
        // frame.
        throw state.cause
    }
    // A successful completion: unboxState turns the job's stored state back into the plain result
    // handed to the caller.
    return state.unboxState()
}

/**
 * Casts a stored reference back to Segment; a value that is neither CLOSED nor a Segment fails the
 * cast with ClassCastException.
 */
fun Any?.toSegment(): Segment<*> {
    // CLOSED means no segment is held, so this throws IllegalStateException.
    if (this === CLOSED) {
        error("Does not contain segment")
    }
    return this as Segment<*>
}
