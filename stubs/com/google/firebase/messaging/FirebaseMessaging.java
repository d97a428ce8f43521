// Stands in for firebase-messaging's FirebaseMessaging (Firebase can't hand out a token here without
// Google's servers): the token is a random UUID made once on the device and kept in its own
// preferences. A newly made token is handed to the app's messaging service (the service that answers
// com.google.firebase.MESSAGING_EVENT), as Firebase does through onNewToken; a data message sent to
// the token (deliver, Firebase's sending side) is handed to that service too.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.context != FirebaseApp.getInstance().getApplicationContext()) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The token of this installation; made (and handed to the messaging service) on first use. */
    public synchronized Task<String> getToken() {
        // Runs on the calling thread and returns a Task that is already complete, whereas
        // Firebase's getToken completes later, once its servers answer.
        SharedPreferences preferences = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
            Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
            // Only the first service that answers the messaging action gets the new token; with
            // none, the token is still kept and onNewToken is not called for it.
            if (!services.isEmpty()) {
                Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(context, services.get(0).serviceInfo.name)
                        .putExtra("token", token);
                context.startService(intent);
            }
        }
        return Tasks.forResult(token);
    }

    /**
     * Sends a high-priority data message to the installation holding [token], as a server does
     * through Firebase: the app's messaging service is started with it. Only this device's token
     * is known; a message to any other token (or before Firebase started) is dropped.
     */
    public static void deliver(String token, Map<String, String> data) {
        FirebaseMessaging messaging;
        try {
            messaging = getInstance();
        } catch (IllegalStateException notStarted) {
            return;
        }
        Context context = messaging.context;
        String own = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE).getString("token", null);
        if (own == null || !own.equals(token)) {
            return;
        }
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClassName(context, services.get(0).serviceInfo.name)
                .putExtra("google.delivered_priority", "high")
                .putExtra("from", "push-gateway");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startService(intent);
    }
}
