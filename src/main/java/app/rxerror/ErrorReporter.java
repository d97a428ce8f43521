/*
 * Reports an error that could not be delivered to a subscriber. A null error becomes a
 * NullPointerException. Any error outside the listed exception types is wrapped in
 * UndeliverableException. The result is printed and then handed to the current thread's uncaught
 * exception handler.
 */
package app.rxerror;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class ErrorReporter {
    public static void report(Throwable error) {
        if (error == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException)
                && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException)
                && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            // errors that are not known bugs are wrapped as undeliverable
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        final Thread currentThread = Thread.currentThread();
        // Passing the error to the thread's handler lets that handler decide the outcome, which on
        // Android usually means the process stops.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
