/*
 * Wraps a downstream Observer so that at most one thread delivers to it at a time. The caller that
 * sets the emitting flag under the monitor delivers directly, while concurrent callers encode
 * their events with NotificationLite into a chunked queue. The emitting thread then drains that
 * queue in emitLoop before giving up the flag. The volatile terminated flag allows cheap checks
 * before the lock is taken. dispose and isDisposed forward to the upstream stored in onSubscribe.
 */
package app.serial;

import disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import plugins.ErrorPlugins;

import queue.LinkedArrayList;

import reactive.Observer;

/**
 * Serializes access to another Observer through onNext, onComplete and onError. Any such event
 * will be mutually excluded via wip-emission. onComplete and onError events are terminal; no
 * further events will be emitted after either and events after the emission of a terminal event
 * will be dropped.
 *
 * @param <T> the value type
 */
public final class SerialObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;

    public boolean emitting;
    /**
     * Created lazily, only when an event arrives while another thread is emitting; emitLoop takes
     * it and sets it back to null.
     */
    public LinkedArrayList<Object> queue;

    public volatile boolean terminated;

    public SerialObserver(Observer<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate accepts d only when no upstream is stored yet; otherwise nothing is stored and
        // downstream is not notified again.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper, so its dispose calls reach upstream through this
            // object.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }

        // A null item is turned into an error, and upstream is disposed first so that it stops
        // producing.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Checked again under the lock, because another thread may have terminated between the
            // volatile read and acquiring the lock.
            if (terminated) {
                return;
            }
            if (emitting) {
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so that downstream callbacks never hold the monitor; events
        // queued meanwhile are drained by emitLoop.
        downstream.onNext(t);
        emitLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            ErrorPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else
            if (emitting) {
                terminated = true;
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    queue = q;
                }
                // The error is written into the first slot of the head chunk, so the drain meets
                // it first, acceptFull stops there, and events queued behind it are not delivered.
                q.head[0] = NotificationLite.error(t);
                return;
            } else {
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        // reportError is true only when another thread terminated between the two checks; the late
        // error then goes to ErrorPlugins.
        if (reportError) {
            ErrorPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // Both flags are set so that later events are dropped and no other thread starts
            // emitting.
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    void emitLoop() {
        // The loop repeats because new events can be queued while a batch is being delivered; it
        // ends only when the queue is found empty, and it clears emitting under the lock so no
        // event is stranded.
        for (;;) {
            LinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // each chunk holds 4 items, the last slot links to the next chunk
            Object[] array = q.head;
            while (array != null) {
                for (int i = 0; i < 4; i++) {
                    Object item = array[i];
                    // A null slot marks the end of the filled part of the last chunk.
                    if (item == null) {
                        break;
                    }
                    // acceptFull returns true for a terminal notification; returning here leaves
                    // emitting set, so nothing is delivered afterwards.
                    if (NotificationLite.acceptFull(item, downstream)) {
                        return;
                    }
                }
                array = (Object[]) array[4];
            }
        }
    }

    @Override
    public void dispose() {
        // Precondition: onSubscribe must already have stored upstream, because until then the
        // field is null.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
