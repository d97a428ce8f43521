// Stands in for firebase-messaging's FirebaseMessagingService (Firebase can't hand out tokens or
// deliver messages here without Google's servers). It takes the intents the stand-in FirebaseMessaging
// (a new token) or a sender (a message, its extras being the message) starts it with, and hands each,
// one at a time on a background thread, to onNewToken or onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    /** The action of a message intent (the one the service's intent filter names). */
    static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    /** The action of a new-token intent; the token is in the extra "token". */
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(() -> {
            try {
                if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                } else if (intent != null) {
                    Bundle extras = intent.getExtras();
                    onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
                }
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called on a background thread for each message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called on a background thread when a new token was made for this installation. */
    public void onNewToken(String token) {
    }
}
