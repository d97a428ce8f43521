// Stands in for play-services-tasks' Task (play-services is not served): the result of the stand-in
// FirebaseMessaging.getToken(), which is always complete, so listeners run at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs the listener at once on the calling thread, whereas Play services posts it to the
        // main thread.
        listener.onComplete(this);
        return this;
    }
}
