/*
 * Receives push messages and new registration tokens from Firebase Cloud Messaging. An incoming
 * message with a non-empty data map is first offered to the handler set until one reports it
 * handled. The chat messaging service then decides the rest of its path: a fixed placeholder event
 * id triggers a local broadcast, settings that are not ready drop it with a log line, and anything
 * else is posted to the UI handler. A new token is registered with the push controller and then
 * with the chat service, blocking until that second step completes.
 */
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

public final class MessagingService extends AbstractMessagingService {
    /**
     * These public fields are assigned from outside and used without null checks, so they must be
     * set before the first callback.
     */
    public PushController pushRepository;
    public Set<MessageHandler> handlers;
    public ChatMessagingService chatMessagingService;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (!message.getData().isEmpty()) {
            for (MessageHandler handler : handlers) {
                if (handler.handleMessage(message.getData())) {
                    break;
                }
            }
        }
        // The chat path runs even when a handler consumed the data or the data map was empty.
        ChatMessagingService chatMessagingService = this.chatMessagingService;
        // Priority codes: 1 high, 2 normal, 0 unknown
        String priority = message.bundle.getString("google.delivered_priority");
        // For example, a delivered priority "high" gives 1. A missing one with the reduced flag
        // "1" keeps 2. Otherwise a missing one falls back to "google.priority", and any value
        // other than "high" or "normal", null included, gives 0.
        int priorityCode = 2;
        resolvePriority: {
            if (priority == null) {
                if ("1".equals(message.bundle.getString("google.priority_reduced"))) {
                    break resolvePriority;
                }
                priority = message.bundle.getString("google.priority");
            }
            if ("high".equals(priority)) {
                priorityCode = 1;
            } else if (!"normal".equals(priority)) {
                priorityCode = 0;
            }
        }
        Log.d("MessagingService", String.format("## onMessageReceived() from FCM with priority %s", priorityCode));
        // Messages carrying this literal event id only trigger the broadcast and never reach
        // HandleMessageTask.
        if (Objects.equals(message.getData().get("event_id"), "$THIS_IS_A_FAKE_EVENT_ID")) {
            Intent intent = new Intent("de.miritra.chat.PUSH");
            Context context = chatMessagingService.contextProvider.get();
            LocalBroadcastManager manager;
            manager = LocalBroadcastManager.getInstance(context);
            manager.sendBroadcast(intent);
        } else if (!chatMessagingService.settingsRepository.isReady()) {
            Log.i("MessagingService", "Notification are disabled for this device");
        } else {
            ((Handler) chatMessagingService.getUiHandler())
                    .post(new HandleMessageTask(chatMessagingService, message));
        }
    }

    @Override
    public void onNewToken(String token) {
        pushRepository.registerToken(token);
        io.reactivex.Completable registration = chatMessagingService.pushRepository.getRoom(token);
        Objects.requireNonNull(registration);
        io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver<>();
        registration.subscribe(observer);
        // Blocks the calling thread until the completable finishes; an error from it surfaces as
        // an exception here.
        observer.blockingGet();
    }
}
