/*
 * Carries a chat messaging service and a received push message to whatever thread runs it. run
 * hands the service only the message's data map, so the notification payload and the other message
 * fields are not passed on.
 */
package chatpush;

import com.google.firebase.messaging.RemoteMessage;

import de.miritra.chat.notifications.ChatMessagingService;

/**
 * Handles one FCM message on the chat side. MessagingService posts it to the main thread once the
 * message has passed the notification check.
 */
public final class HandleMessageTask implements Runnable {
    public final ChatMessagingService chatMessagingService;
    public final RemoteMessage message;

    public HandleMessageTask(ChatMessagingService chatMessagingService, RemoteMessage message) {
        this.chatMessagingService = chatMessagingService;
        this.message = message;
    }

    @Override
    public void run() {
        chatMessagingService.onMessageReceivedInternal(message.getData());
    }
}
