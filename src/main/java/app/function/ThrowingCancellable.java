/*
 * Cancellation callback whose cancel may throw any checked Exception.
 */
package app.function;

public interface ThrowingCancellable {
    void cancel() throws Exception;
}
