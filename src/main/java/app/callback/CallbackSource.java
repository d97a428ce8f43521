/*
 * A plain mutable holder with two public fields, set directly and null until assigned.
 */
package app.callback;

import android.os.Handler;

/**
 * The handler and the callbacks a {@link app.threading.CallbackHub} is built from.
 */
public class CallbackSource {
    public Handler handler;
    public CallbackListener listener;
}
