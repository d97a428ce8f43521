/*
 * Sits between one upstream and a downstream observer, with onSubscribe validating and storing the
 * single upstream. onNext, onError and onComplete take the lock only to claim the emitting flag or
 * to queue a notification. The thread holding the flag calls downstream directly, then drains the
 * queue in emitLoop until it finds it empty. done turns signals after a terminal one into no-ops,
 * and late errors go to ErrorReporter instead.
 */
package app.rx;

import app.collection.ChunkedQueue;
import app.disposables.DisposableResource;
import app.observers.StreamObserver;
import app.rxerror.ErrorReporter;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Serializes calls to the downstream observer; events arriving while another one is being
 * emitted are queued and delivered by the emitting thread.
 *
 * @param <T> The type parameter
 */
public final class SerializedSubscriber<T> implements StreamObserver<T>, DisposableResource {
    public final StreamObserver<? super T> downstream;
    /**
     * volatile so the unlocked early checks see a done flag set under the lock or by dispose on
     * another thread.
     */
    public volatile boolean done;
    public DisposableResource upstream;

    /**
     * emitting and queue are read and written under this object's monitor, and queue is null
     * whenever nothing is waiting.
     */
    public boolean emitting;
    public ChunkedQueue queue;

    public SerializedSubscriber(StreamObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(DisposableResource s) {
        // validate lets only the first subscription through; a second one is rejected, not stored,
        // and never reaches downstream.
        if (DisposableHelper.validate(upstream, s)) {
            upstream = s;
            // Downstream receives this wrapper, so its dispose goes through dispose below and sets
            // done.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        // Unlocked fast path; the check is repeated under the lock because done can change in
        // between.
        if (done) {
            return;
        }

        // A null item counts as a protocol error, so the upstream is cancelled and the error goes
        // through onError.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.a("onNext called with a null value."));
            return;
        }


        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                ChunkedQueue q = queue;

                if (q == null) {
                    // The queue is created lazily with chunk size 4, and NotificationLite wrapping
                    // lets next, error and complete share one queue.
                    q = new ChunkedQueue(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // This call is made outside the lock so downstream can call back into this object without
        // deadlock, while concurrent signals land in the queue.
        downstream.onNext(t);

        emitLoop();
    }

    @Override
    public void onError(Throwable error) {

        if (done) {
            // After a terminal signal a late error cannot go downstream, so it goes to the global
            // reporter.
            ErrorReporter.report(error);
            return;
        }
        boolean reportError = false;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {

                if (emitting) {
                    // done is set at once so that no further signals are accepted while the
                    // emitting thread drains the queue.
                    done = true;
                    ChunkedQueue q = queue;

                    if (q == null) {
                        q = new ChunkedQueue(4);
                        queue = q;
                    }
                    // the error takes the first slot so it is delivered before any queued item
                    ((Object[]) q.head)[0] = NotificationLite.error(error);
                    return;
                }
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            ErrorReporter.report(error);
            return;
        }

        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedQueue q = queue;
                if (q == null) {
                    q = new ChunkedQueue(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
        // no need to loop because this onComplete is the last
    }

    @Override
    public void dispose() {
        // Only marks done and cancels upstream; nothing is sent downstream.
        done = true;
        upstream.dispose();

    }

    private void emitLoop() {
        for (; ; ) {
            ChunkedQueue q;
            synchronized (this) {
                // The whole queue is taken and cleared under the lock, so new signals start a
                // fresh queue while this batch drains unlocked.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            Object[] consumerIndex = (Object[]) q.head;
            // Each chunk holds capacity item slots plus a link at index capacity, and a null item
            // slot marks the end of the filled part.
            int n = q.capacity;


            while (consumerIndex != null) {

                for (int i = 0; i < n; i++) {
                    Object o = consumerIndex[i];
                    if (o == null) {
                        break;
                    }
                    // acceptFull returns true for a terminal notification, which ends draining
                    // with emitting still true.
                    if (NotificationLite.acceptFull(o, downstream)) {
                        return;
                    }
                }
                consumerIndex = (Object[]) consumerIndex[n]; // the last slot links to the next block
            }
        }
    }

}
