/*
 * Locking on the holder makes the reset atomic with any code that reads or sets pendingSubject
 * under the same monitor. A caller therefore cannot be handed a subject whose task is just ending.
 */
package app.task;

import io.reactivex.functions.Action;

import repository.CachedSubjectHolder;

/**
 * Runs when a shared sync task of the holder ends (completes, fails or is disposed): the holder's
 * pending subject is dropped, so the next caller starts a new task. Kind 1 is the only kind.
 */
public final class ResetOnFinally implements Action {
    public final CachedSubjectHolder holder;
    public final int kind;

    public ResetOnFinally(CachedSubjectHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (holder) {
            holder.pendingSubject = null;
        }
    }
}
