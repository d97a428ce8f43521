/*
 * Runnable that holds the worker's q monitor while it checks worker.r. It then either calls h on
 * the worker or passes the completer to worker.s.l.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.future.ResultFuture;

public class ConstraintTrackingRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ResultFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Holding the lock makes the check of r and the call that follows one step relative to any
        // other code locking on q.
        synchronized (this.worker.q) {
            if (this.worker.r) {
                this.worker.h();
            } else {
                this.worker.s.l(this.completer);
            }
        }
    }
}
