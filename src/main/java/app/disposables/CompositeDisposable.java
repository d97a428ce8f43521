/*
 * Collects disposables so they can be disposed together, and disposes at once anything offered
 * after the container itself is disposed. add, remove and dispose each read the volatile disposed
 * flag once without locking and again inside synchronized(this), so the list is only read or
 * changed while holding the monitor. dispose detaches the list under the lock, then disposes each
 * entry outside it. It collects non-fatal failures and rethrows them only after every entry has
 * been tried. The list is created lazily on the first successful add.
 */
package app.disposables;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements io.reactivex.disposables.Disposable, DisposableContainer {
    /**
     * Null until the first successful add and set back to null by dispose.
     */
    public List<io.reactivex.disposables.Disposable> disposables;
    public volatile boolean disposed;

    @Override // app.disposables.DisposableContainer
    public boolean add(io.reactivex.disposables.Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the unlocked
                // read and acquiring the monitor.
                if (!this.disposed) {
                    List<io.reactivex.disposables.Disposable> disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList<>();
                        this.disposables = disposables;
                    }
                    disposables.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the item is disposed right away
        // and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override // app.disposables.DisposableContainer
    public boolean remove(io.reactivex.disposables.Disposable disposable) {
        // A null argument fails here even when the container is already disposed.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<io.reactivex.disposables.Disposable> disposables = this.disposables;
                    if (disposables != null && disposables.remove(disposable)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List<io.reactivex.disposables.Disposable> disposables;
        List<Throwable> errors;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Set before the list is detached so that an add entering the lock afterwards sees the
            // flag and disposes its own item instead of adding it to a list nobody will dispose.
            this.disposed = true;
            disposables = this.disposables;
            errors = null;
            this.disposables = null;
        }
        if (disposables != null) {
            for (io.reactivex.disposables.Disposable disposable : disposables) {
                try {
                    disposable.dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown immediately, leaving the remaining entries
                    // undisposed.
                    Exceptions.throwIfFatal(th);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(th);
                }
            }
            if (errors != null) {
                // One failure is rethrown through ExceptionHelper.wrapOrThrow, while two or more
                // are thrown together as a CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override // app.disposables.DisposableContainer
    public boolean removeAndDispose(io.reactivex.disposables.Disposable disposable) {
        // Disposes only when the item was actually removed, so an item that is absent, or any item
        // after the container is disposed, is left alone.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override // Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
