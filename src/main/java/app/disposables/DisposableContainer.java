package app.disposables;

/**
 * Each method returns whether the disposable was actually handled.
 */
public interface DisposableContainer {
    boolean add(ia.b_2 disposable);

    boolean remove(ia.b_2 disposable);

    boolean removeAndDispose(ia.b_2 disposable);
}
