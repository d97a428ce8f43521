/*
 * Runs the teardown once and removes a text change listener on the main thread. dispose flips an
 * atomic flag so only the first call acts; off the main thread the removal is handed to the main
 * scheduler through a SwitchRunnable.
 */
package ui.disposable;

import android.os.Looper;

import app.callbacks.SwitchRunnable;
import app.textwatch.TextChangeListener;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseDisposable implements Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // already on the main thread: detach the text listener right away
                ((TextChangeListener) this).view.removeTextChangedListener(((TextChangeListener) this));
            } else {
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(scheduler, "scheduler == null");
                scheduler.scheduleDirect(new SwitchRunnable(this));
            }
        }
    }

    /**
     * Reports true from the moment dispose starts, even before the listener is removed on the main
     * thread.
     */
    public final boolean isDisposed() {
        return disposed.get();
    }
}
