// Stands in for play-services-tasks' OnSuccessListener (play-services is not served).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
