/*
 * Receives four separate signals: readiness, an int value, a double value and a failure with its
 * Throwable.
 */
package app.callback;

/**
 * Callbacks that the runnables of {@link app.threading.CallbackHub} forward to.
 */
public interface CallbackListener {
    void onReady();

    void onIntValue(int value);

    void onDoubleValue(double value);

    void onError(Throwable error);
}
