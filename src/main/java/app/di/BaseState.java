/*
 * Common base for the state holders; it carries no data, and its constructor ignores the marker it
 * receives.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A value that may be missing: EmptyState carries none, Present carries one. Subclasses pass
 * null as the marker, the way they call a Kotlin sealed class's constructor.
 */
public abstract class BaseState<T> {

    public BaseState(DefaultConstructorMarker marker) {
    }
}
