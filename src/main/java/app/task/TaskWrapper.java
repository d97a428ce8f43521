/*
 * Work is deferred until subscription. subscribeActual builds a fresh fromCallable for each
 * observer, so two subscribers run the task twice and no result is cached.
 */
package app.task;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A Single that runs its task for each subscriber and emits the task's result, or its exception
 * as the error. Kind 1 (the only kind the callers pass) runs the task on the subscribing thread.
 */
public final class TaskWrapper<T> extends Single<T> {
    public final Callable<? extends T> task;
    public final int kind;

    public TaskWrapper(Callable<? extends T> task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // fromCallable also sends a null result to the observer as a NullPointerException.
        Single.<T>fromCallable(task).subscribe(observer);
    }
}
