/*
 * Handles notification action broadcasts. A quick reply sends the typed text to a room and adds it
 * to the drawer as an outgoing message. Mark read dismisses the room's notifications and sends a
 * read receipt, and the summary dismissal empties the drawer's event list. Join and reject remove
 * the room's notifications, then join or leave the room. RoomActions supplies the current Session,
 * RoomService issues the read, join and leave requests, and NotificationDrawerManager owns the
 * shown events.
 */
package de.miritra.chat.notifications;

import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import de.miritra.staffice.R;

import java.util.UUID;

import javax.inject.Inject;

import org.gallarel.android.sdk.api.session.room.read.ReadService;

import kotlin.text.StringsKt;

import app.room.RoomActions;
import app.room.RoomService;

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary;
import org.gallarel.android.sdk.api.session.room.model.RoomSummary;

import org.gallarel.android.sdk.api.session.Session;

import org.gallarel.android.sdk.api.session.room.Room;

import receiver.BaseBroadcastReceiver;

import org.gallarel.android.sdk.api.util.Optional;

/**
 * BroadcastReceiver for handling notification actions (mark read, quick reply, etc.)
 */
public final class NotificationBroadcastReceiver extends BaseBroadcastReceiver {

  /**
   * No action checks the three injected fields for null, so injection must have filled them before
   * any intent is handled.
   */
  @Inject
  public RoomActions sessionRepository;
  @Inject
  public RoomService roomRepository;

  @Inject
  public NotificationDrawerManager notificationDrawerManager;

  @Override
  public void onReceive(final Context context, final Intent intent) {
    super.onReceive(context, intent);

    if (intent == null || context == null) {
      return;
    }

    Log.v("NotificationBReceiver", "NotificationBroadcastReceiver received : " + intent);

    // An intent without an action, or with an action string that matches no case below, is
    // ignored.
    final String action = intent.getAction();
    if (action != null) {

      switch (action) {
        case "de.miritra.chat.NotificationActions.SMART_REPLY_ACTION": {
          final String roomId = intent.getStringExtra("roomID");
          // The reply text comes from the RemoteInput results bundle under "key_text_reply"; a
          // missing bundle or key leaves message null.
          final Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
          String message = null;
          if (remoteInput != null) {
            final CharSequence localMessage = remoteInput.getCharSequence("key_text_reply");
            if (localMessage != null) {
              message = localMessage.toString();
            }
          }

          // A null or blank reply or room id ends the case with nothing sent, so a reply of three
          // spaces is dropped.
          if (message == null || StringsKt.isBlank(message) || roomId == null || StringsKt.isBlank(roomId)) {
            break;
          }
          // blockingFirst blocks the receiver's thread until the session observable emits. Its
          // value can be null, and then nothing is sent, just as when the room is unknown.
          final Session session = sessionRepository.observeRooms().blockingFirst().value;
          final Room room = session == null ? null : session.getRoom(roomId);

          if (session != null && room != null) {
            room.sendTextMessage(message);

            // Create dummy notifiable Message Event
            final String eventId = UUID.randomUUID().toString();
            final long timestamp = System.currentTimeMillis();
            // The sender label is the user's own member display name in this room; without one,
            // the localized "me" string is used below.
            final RoomMemberSummary member = session.getRoomMember(session.getMyUserId(), room.getRoomId());
            final String senderName = member == null ? null : member.displayName;
            final RoomSummary latestMessage = room.summary();
            // The room's display name is used as the room label. Without a summary, the room id is
            // shown.
            final String roomName = latestMessage == null ? null : latestMessage.displayName;
            // Copies the room's direct flag. It is false when the room has no summary.
            final RoomSummary latestMessageForFlag = room.summary();
            // The entry gets a fresh random id and the current time, not the sent event's data,
            // and falls back to the room id as its label.
            final NotifiableMessageEvent notifiableMessageEvent = new NotifiableMessageEvent(
                eventId,
                null,
                false,
                timestamp,
                senderName == null ? context.getString(R.string.notification_sender_me) : senderName,
                session.getMyUserId(),
                message,
                room.getRoomId(),
                roomName == null ? room.getRoomId() : roomName,
                latestMessageForFlag != null && latestMessageForFlag.isDirect);

            notifiableMessageEvent.setOutGoingMessage(true);
            getNotificationDrawerManager().onNotifiableEventReceived(notifiableMessageEvent);

            // The refresh follows the insertion so the redraw includes the new event.
            getNotificationDrawerManager().refreshNotificationDrawer();
          }
        }
        break;

        case "de.miritra.chat.NotificationActions.MARK_ROOM_READ_ACTION": {
          final String roomId = intent.getStringExtra("roomID");
          if (roomId == null) {
            break;
          }
          // Local notifications are dismissed first. subscribe() starts the read-receipt request,
          // with no result or error handling here.
          getNotificationDrawerManager().dismissRoomNotifications(roomId);
          getRoomRepository().markAsRead(roomId, ReadService.MarkAsReadParams.READ_RECEIPT).subscribe();
        }
        break;

        case "de.miritra.chat.NotificationActions.DISMISS_SUMMARY_ACTION": {
          final NotificationDrawerManager manager = getNotificationDrawerManager();
          // The list is cleared while holding its own monitor, so code that synchronizes on the
          // same list never sees it half cleared. The refresh runs after the lock is released.
          synchronized (manager.eventList) {
            manager.eventList.clear();
          }
          manager.refreshNotificationDrawer();
        }
        break;

        case "de.miritra.chat.NotificationActions.DISMISS_ROOM_NOTIF_ACTION": {
          final String roomId = intent.getStringExtra("roomID");
          if (roomId == null) {
            break;
          }
          getNotificationDrawerManager().dismissRoomNotifications(roomId);
        }
        break;

        case "de.miritra.chat.NotificationActions.JOIN_ACTION": {
          final String roomId = intent.getStringExtra("roomID");
          if (roomId == null) {
            break;
          }
          // The room's notifications are removed before joining. The mask 2 in joinRoom$default
          // leaves the second parameter at its Kotlin default.
          getNotificationDrawerManager().removeRoomNotifications(roomId);
          RoomService.DefaultImpls.joinRoom$default(getRoomRepository(), roomId, null, 2, null).subscribe();
        }
        break;

        case "de.miritra.chat.NotificationActions.REJECT_ACTION": {
          final String roomId = intent.getStringExtra("roomID");
          if (roomId == null) {
            break;
          }
          getNotificationDrawerManager().removeRoomNotifications(roomId);
          // Like join, but leaves the room. Mask 2 again keeps the second parameter's default, and
          // subscribe() starts the request without handling its result.
          RoomService.DefaultImpls.leaveRoom$default(getRoomRepository(), roomId, null, 2, null).subscribe();
        }
        break;
      }
    }

  }

  public final NotificationDrawerManager getNotificationDrawerManager() {
    return notificationDrawerManager;
  }

  public final RoomService getRoomRepository() {
    return roomRepository;
  }
}
