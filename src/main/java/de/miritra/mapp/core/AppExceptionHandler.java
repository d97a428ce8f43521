/*
 * Serves as the global RxJava error handler that App installs, deciding which stray stream errors
 * reach the current thread's uncaught-exception handler and which are only logged with Timber.
 */
package de.miritra.mapp.core;

import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.functions.Consumer;

/**
 * Unwraps undeliverable errors, hands NullPointerException and IllegalArgumentException to the
 * thread's handler, and logs the rest.
 */
public final class AppExceptionHandler implements Consumer<Throwable> {

    @Override
    public void accept(Throwable t) {
        if (t instanceof UndeliverableException) {
            Throwable cause = t.getCause();
            // A wrapper without a cause makes checkNotNull throw a NullPointerException here;
            // otherwise the recursive call removes one wrapper at a time.
            kotlin.jvm.internal.Intrinsics.checkNotNull(cause);
            accept(cause);
            return;
        }
        if ((t instanceof NullPointerException) || (t instanceof IllegalArgumentException)) {
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
            // When the thread has no handler set, NullPointerException and
            // IllegalArgumentException are dropped here without being logged.
            if (uncaughtExceptionHandler != null)
                uncaughtExceptionHandler.uncaughtException(thread, t);
            return;
        }
        timber.log.Timber.e(t);
    }
}
