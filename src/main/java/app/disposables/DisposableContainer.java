/*
 * Contract for holding disposables: add, remove, or remove and dispose one item, each reporting
 * success as a boolean.
 */
package app.disposables;

public interface DisposableContainer {
    boolean add(io.reactivex.disposables.Disposable disposable);

    boolean remove(io.reactivex.disposables.Disposable disposable);

    boolean removeAndDispose(io.reactivex.disposables.Disposable disposable);
}
