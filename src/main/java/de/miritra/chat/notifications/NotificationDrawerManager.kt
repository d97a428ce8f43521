/*
 * Collects notifiable chat events from any thread and turns them into system notifications.
 * Callers add or remove events under the eventList lock; refreshNotificationDrawer then takes a
 * snapshot, posts one notification per room and per invite keyed by tag, cancels those whose tag
 * has gone since the previous refresh, and keeps the group summary in step. Every notification
 * shares one group and uses a noisy or silent channel. Taps and action buttons go through
 * PendingIntents to the room screen, the chat screen or NotificationBroadcastReceiver.
 */
package de.miritra.chat.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import app.room.IntentFactory
import de.miritra.staffice.R

/**
 * Keeps the chat events to notify about and shows them: one notification per room with its
 * messages (reply, mark read), one per invite (join, reject), and a summary over all of them.
 * Changes to [eventList] show up at the next [refreshNotificationDrawer].
 */
class NotificationDrawerManager(
    private val context: Context,
    private val intentFactory: IntentFactory
) {

    /** The events to show; lock on it while reading or changing it. */
    @JvmField
    val eventList: MutableList<NotifiableEvent> = ArrayList()

    /** The room shown on screen, whose messages are not notified; null when none is shown. */
    @Volatile
    var currentRoomId: String? = null

    private val notificationManager = NotificationManagerCompat.from(context)

    /** Tags of the room and invite notifications now shown. */
    private val shownTags = HashSet<String>()

    /** Adds the event, or replaces the one with the same id or the one it edits. */
    fun onNotifiableEventReceived(event: NotifiableEvent) {
        synchronized(eventList) {
            // Matching on editedEventId lets an edit take the place of the message it edits: with
            // event "a" in the list, an event "b" that edits "a" is stored at a's index. The same
            // id arriving twice is kept once, and nothing is redrawn until the next refresh.
            val index = eventList.indexOfFirst {
                it.eventId == event.eventId || it.eventId == event.editedEventId
            }
            if (index >= 0) {
                eventList[index] = event
            } else {
                eventList.add(event)
            }
        }
    }

    /** Drops the messages of the room and redraws. */
    fun dismissRoomNotifications(roomId: String) {
        synchronized(eventList) {
            // Only the room's messages go; invites to the room stay.
            eventList.removeAll { it is NotifiableMessageEvent && it.roomId == roomId }
        }
        refreshNotificationDrawer()
    }

    /** Drops the invites to the room and redraws. */
    fun removeRoomNotifications(roomId: String) {
        synchronized(eventList) {
            eventList.removeAll { it is InviteNotifiableEvent && it.roomId == roomId }
        }
        refreshNotificationDrawer()
    }

    /** Shows the events of [eventList] and removes the notifications of events no longer there. */
    fun refreshNotificationDrawer() {
        // Copies the non-redacted events under the lock, so notifications are built and posted
        // without holding it.
        val events = synchronized(eventList) { eventList.filter { !it.isRedacted } }
        val tags = HashSet<String>()

        events.filterIsInstance<NotifiableMessageEvent>()
            .groupBy { it.roomId }
            .forEach { (roomId, messages) ->
                val tag = ROOM_TAG + roomId
                // A notification is identified by tag and id, so each room gets its own slot that
                // later refreshes update in place. groupBy keeps rooms in the order their first
                // message arrived.
                notificationManager.notify(tag, ROOM_NOTIFICATION_ID, buildRoomNotification(roomId, messages))
                tags.add(tag)
            }
        events.filterIsInstance<InviteNotifiableEvent>().forEach { invite ->
            val tag = INVITE_TAG + invite.roomId
            // Invites are keyed by room, so two invites to the same room share one notification
            // and the later one is shown.
            notificationManager.notify(tag, INVITE_NOTIFICATION_ID, buildInviteNotification(invite))
            tags.add(tag)
        }
        events.forEach { it.hasBeenDisplayed = true }

        synchronized(shownTags) {
            // Tags shown last time but absent now are cancelled. The id is recovered from the
            // tag's prefix because cancel needs both tag and id.
            shownTags.filter { it !in tags }.forEach { tag ->
                notificationManager.cancel(tag, if (tag.startsWith(ROOM_TAG)) ROOM_NOTIFICATION_ID else INVITE_NOTIFICATION_ID)
            }
            shownTags.clear()
            shownTags.addAll(tags)
        }

        // The summary counts events, not notifications: three messages in one room plus one invite
        // give two notifications and a summary built with 4.
        if (tags.isEmpty()) {
            notificationManager.cancel(SUMMARY_NOTIFICATION_ID)
        } else {
            notificationManager.notify(SUMMARY_NOTIFICATION_ID, buildSummaryNotification(events))
        }
    }

    private fun buildRoomNotification(roomId: String, messages: List<NotifiableMessageEvent>): android.app.Notification {
        // messages is never empty because it comes from groupBy; the last message sets the title,
        // text and time.
        val last = messages.last()
        val me = Person.Builder().setName(context.getString(R.string.notification_sender_me)).build()
        val style = NotificationCompat.MessagingStyle(me)
            .setConversationTitle(if (last.roomIsDirect) null else last.roomName)
            .setGroupConversation(!last.roomIsDirect)
        messages.forEach { message ->
            val sender = if (message.outGoingMessage) null else Person.Builder().setName(message.senderName).build()
            style.addMessage(message.body, message.timestamp, sender)
        }
        // The reply carries a RemoteInput under KEY_TEXT_REPLY, which is why its PendingIntent is
        // built mutable: the system writes the typed text into it.
        val replyAction = NotificationCompat.Action.Builder(
            0,
            context.getString(R.string.chat_notification_action_reply),
            actionIntent(ACTION_SMART_REPLY, roomId, mutable = true)
        )
            .addRemoteInput(RemoteInput.Builder(KEY_TEXT_REPLY).setLabel(context.getString(R.string.chat_notification_action_reply)).build())
            .setAllowGeneratedReplies(true)
            .build()
        // The room notification uses the noisy channel if any one of its messages is noisy.
        return baseBuilder(messages.any { it.noisy })
            .setStyle(style)
            .setContentTitle(last.roomName)
            .setContentText(last.body)
            .setWhen(last.timestamp)
            .setContentIntent(openRoomIntent(roomId))
            .setDeleteIntent(actionIntent(ACTION_DISMISS_ROOM, roomId))
            .addAction(replyAction)
            .addAction(0, context.getString(R.string.chat_notification_action_mark_read), actionIntent(ACTION_MARK_ROOM_READ, roomId))
            .build()
    }

    private fun buildInviteNotification(invite: InviteNotifiableEvent): android.app.Notification =
        baseBuilder(invite.noisy)
            .setContentTitle(invite.title)
            .setContentText(invite.description)
            .setWhen(invite.timestamp)
            .setContentIntent(openChatIntent())
            .addAction(0, context.getString(R.string.chat_notification_action_reject), actionIntent(ACTION_REJECT, invite.roomId))
            .addAction(0, context.getString(R.string.chat_notification_action_join), actionIntent(ACTION_JOIN, invite.roomId))
            .build()

    private fun buildSummaryNotification(events: List<NotifiableEvent>): android.app.Notification {
        val text = context.getString(R.string.chat_notification_summary, events.size)
        return baseBuilder(false)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setGroupSummary(true)
            .setContentIntent(openChatIntent())
            .setDeleteIntent(actionIntent(ACTION_DISMISS_SUMMARY, null))
            .build()
    }

    /**
     * setOnlyAlertOnce keeps re-posts under the same tag and id from alerting again; setAutoCancel
     * removes the notification when it is tapped.
     */
    private fun baseBuilder(noisy: Boolean): NotificationCompat.Builder =
        NotificationCompat.Builder(context, if (noisy) NOISY_CHANNEL_ID else SILENT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setGroup(GROUP_KEY)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setPriority(if (noisy) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_LOW)

    /**
     * Using the room id's hash as the request code gives each room its own PendingIntent; with one
     * shared code, FLAG_UPDATE_CURRENT would overwrite the previous room's intent.
     */
    private fun openRoomIntent(roomId: String): PendingIntent =
        PendingIntent.getActivity(
            context, roomId.hashCode(), intentFactory.createIntent(context, roomId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun openChatIntent(): PendingIntent =
        PendingIntent.getActivity(
            context, 0, intentFactory.createIntentWithFlag(context, false),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** A broadcast to NotificationBroadcastReceiver; a reply needs a mutable one for its input. */
    private fun actionIntent(action: String, roomId: String?, mutable: Boolean = false): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            .setAction(action)
            .putExtra(EXTRA_ROOM_ID, roomId)
        // From Android S a PendingIntent must state its mutability; before S, passing 0 leaves it
        // mutable.
        val mutability = if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else if (mutable) {
            0
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
        // A request code built from action plus room id keeps each button of each room distinct; a
        // null room id is concatenated as "null".
        return PendingIntent.getBroadcast(
            context, (action + roomId).hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or mutability
        )
    }

    companion object {
        private const val ACTIONS = "de.miritra.chat.NotificationActions."
        const val ACTION_SMART_REPLY = ACTIONS + "SMART_REPLY_ACTION"
        const val ACTION_MARK_ROOM_READ = ACTIONS + "MARK_ROOM_READ_ACTION"
        const val ACTION_DISMISS_SUMMARY = ACTIONS + "DISMISS_SUMMARY_ACTION"
        const val ACTION_DISMISS_ROOM = ACTIONS + "DISMISS_ROOM_NOTIF_ACTION"
        const val ACTION_JOIN = ACTIONS + "JOIN_ACTION"
        const val ACTION_REJECT = ACTIONS + "REJECT_ACTION"
        const val EXTRA_ROOM_ID = "roomID"
        const val KEY_TEXT_REPLY = "key_text_reply"

        /** The channels App creates. */
        private const val NOISY_CHANNEL_ID = "DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID"
        private const val SILENT_CHANNEL_ID = "DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2"

        private const val GROUP_KEY = "chat"
        private const val ROOM_TAG = "room:"
        private const val INVITE_TAG = "invite:"
        /**
         * Ids 0, 1 and 2 only separate the summary from room and invite notifications; within one
         * kind, the tag tells notifications apart.
         */
        private const val ROOM_NOTIFICATION_ID = 1
        private const val INVITE_NOTIFICATION_ID = 2
        private const val SUMMARY_NOTIFICATION_ID = 0
    }
}
