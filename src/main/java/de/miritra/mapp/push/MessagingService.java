package de.miritra.mapp.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.AbstractMessagingService;
import app.push.MessageHandler;
import app.push.PushController;

import chatpush.HandleMessageTask;

import com.google.firebase.messaging.RemoteMessage;

import de.miritra.chat.notifications.ChatMessagingService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

/**
 * Receives FCM messages and token changes. Data messages are offered to the registered handlers
 * first, and the chat path below always runs afterwards, whether or not a handler consumed the
 * message.
 */
public final class MessagingService extends AbstractMessagingService {
    public PushController pushRepository;
    public Set<MessageHandler> handlers;
    public ChatMessagingService chatMessagingService;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Notification-only messages skip the handlers. Otherwise the first handler that returns
        // true stops the loop, and later handlers never see that message.
        if (!message.getData().isEmpty()) {
            for (MessageHandler handler : handlers) {
                if (handler.handleMessage(message.getData())) {
                    break;
                }
            }
        }
        ChatMessagingService chatMessagingService = this.chatMessagingService;
        // Priority codes: 1 high, 2 normal, 0 unknown
        String priority = message.bundle.getString("google.delivered_priority");
        // Defaults to normal (2). The delivered priority is used first. If it is absent and the
        // priority was not reduced, the requested priority is used instead. A reduced priority
        // with no delivered value keeps 2.
        int priorityCode = 2;
        resolvePriority: {
            if (priority == null) {
                if ("1".equals(message.bundle.getString("google.priority_reduced"))) {
                    break resolvePriority;
                }
                priority = message.bundle.getString("google.priority");
            }
            // Any other value, including null when neither key is present, yields 0.
            if ("high".equals(priority)) {
                priorityCode = 1;
            } else if (!"normal".equals(priority)) {
                priorityCode = 0;
            }
        }
        Log.d("MessagingService", String.format("## onMessageReceived() from FCM with priority %s", priorityCode));
        // A message with this fixed event id takes the local broadcast branch. It never reaches
        // the notification-enabled check or the main handler.
        if (Objects.equals(message.getData().get("event_id"), "$THIS_IS_A_FAKE_EVENT_ID")) {
            Intent intent = new Intent("de.miritra.chat.PUSH");
            Context context = chatMessagingService.contextRef.get();
            LocalBroadcastManager manager;
            // Creates the shared manager lazily under its lock. It is built on the application
            // context, not the stored context.
            synchronized (LocalBroadcastManager.mLock) {
                if (LocalBroadcastManager.mInstance == null) {
                    LocalBroadcastManager.mInstance = new LocalBroadcastManager(context.getApplicationContext());
                }
                manager = LocalBroadcastManager.mInstance;
            }
            synchronized (manager.mReceivers) {
                intent.getAction();
                String type = intent.resolveTypeIfNeeded(manager.mAppContext.getContentResolver());
                intent.getData();
                String scheme = intent.getScheme();
                intent.getCategories();
                boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager",
                            "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                }
                ArrayList list = manager.mActions.get(intent.getAction());
                if (list != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + list);
                    }
                    if (list.size() > 0) {
                        LocalBroadcastManager.ReceiverRecord record = (LocalBroadcastManager.ReceiverRecord) list.get(0);
                        if (debug) {
                            Objects.requireNonNull(record);
                            Log.v("LocalBroadcastManager", "Matching against filter null");
                        }
                        Objects.requireNonNull(record);
                        throw null;
                    }
                }
            }
        } else if (!chatMessagingService.notificationSettings.areNotificationsEnabled()) {
            Log.i("MessagingService", "Notification are disabled for this device");
        } else {
            ((Handler) chatMessagingService.mainHandler.getValue())
                    .post(new HandleMessageTask(chatMessagingService, message));
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is registered in both places, the push repository first and then the chat
        // pusher registrar.
        pushRepository.registerToken(token);
        fa.a_2 registration = chatMessagingService.pusherRegistrar.register(token);
        Objects.requireNonNull(registration);
        na.d_2 observer = new na.d_2<>();
        registration.b(observer);
        observer.a();
    }
}
