// Stands in for play-services-tasks' OnFailureListener (play-services is not served).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
