/*
 * Holds one value; T may be nullable, so the value may be null.
 */
package app.di;

/**
 * A value that is there: the counterpart of EmptyState.
 */
public final class Present<T> extends BaseState<T> {
    public final T value;

    public Present(T value) {
        super(null);
        this.value = value;
    }
}
