/*
 * Adapts a coroutine Job to RxJava's Cancellable, so that cancelling the Rx side cancels the job
 * with no cause.
 */
package app.coroutine;

import io.reactivex.functions.Cancellable;

import kotlinx.coroutines.Job;

public final class JobSubscription implements Cancellable {

    @Override
    public void cancel() {
        job.cancel(null);
    }

    public final Job job;

    public JobSubscription(Job job) {
        this.job = job;
    }
}
