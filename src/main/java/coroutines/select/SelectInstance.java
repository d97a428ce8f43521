/*
 * Describes a select in progress: callers query whether it is selected or cancelled, attach
 * handles disposed on selection, attempt atomic selection, or fail its continuation.
 */
package coroutines.select;

import continuations.Continuation;

import handles.DisposableHandle;

import internals.AtomicDesc;

import internals.LinkedListNode;

public interface SelectInstance<R> {

    boolean isSelected();

    void disposeOnSelect(DisposableHandle disposableHandle);

    Object performAtomicTrySelect(AtomicDesc atomicDesc);

    Object performAtomicSelect(LinkedListNode.Prepared prepared);

    void resumeWithException(Throwable th);

    boolean isCancelled();

    Continuation<R> getContinuation();
}
