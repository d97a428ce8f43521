// Stands in for firebase-common's FirebaseApp (Firebase is not on the class path): it only keeps the
// application context that the stand-in FirebaseMessaging works with.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Started once a process; a new application (a new process) starts it anew. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Replaces the instance when the application context differs, whereas Firebase keeps its
        // first default app; no options are read.
        if (instance == null || instance.applicationContext != context.getApplicationContext()) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized; FirebaseInitProvider is missing from the manifest");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
