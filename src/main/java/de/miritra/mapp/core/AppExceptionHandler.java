package de.miritra.mapp.core;

import io.reactivex.exceptions.UndeliverableException;

import app.function.e_2;

/**
 * Unwraps undeliverable errors, hands NullPointerException and IllegalArgumentException to the
 * thread's handler, and passes the rest to pl.a_2.a.e.
 */
public final class AppExceptionHandler implements e_2<Throwable> {

    @Override
    public void accept(Throwable t) {
        if (t instanceof UndeliverableException) {
            Throwable cause = t.getCause();
            y5.e_2.h(cause);
            // Recursing on the cause lets a wrapped NullPointerException or
            // IllegalArgumentException still reach the thread handler.
            accept(cause);
            return;
        }
        if ((t instanceof NullPointerException) || (t instanceof IllegalArgumentException)) {
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null)
                uncaughtExceptionHandler.uncaughtException(thread, t);
            return;
        }
        pl.a_2.a.e(t);
    }
}
