/*
 * Two-argument function whose apply2 may throw any checked Exception.
 */
package app.function;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply2(T1 first, T2 second) throws Exception;
}
