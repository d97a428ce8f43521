package app.coroutine;

import app.function.ThrowingCancellable;

import coroutines.Disposable;

public final class JobSubscription implements ThrowingCancellable {

    @Override
    public void cancel() {
        // Runs when the rx emitter is disposed and cancels the wrapped coroutine job.
        Disposable.DefaultImpls.cancelDefault(job, null, 1, null);
    }

    public final Disposable job;

    public JobSubscription(Disposable job) {
        this.job = job;
    }
}
