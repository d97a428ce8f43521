/*
 * A state holding nothing, shared through INSTANCE; its constructor passes null to BaseState.
 */
package app.di;

public final class EmptyState extends BaseState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
