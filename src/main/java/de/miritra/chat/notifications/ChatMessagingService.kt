/*
 * Turns a chat push payload into a fast-lane notification. onMessageReceivedInternal finds the
 * open chat session and passes the room and event ids to getEventFastLane. getEventFastLane drops
 * the push if either id is empty, if that room is the one on screen, or if the device is not on
 * Wi-Fi. Otherwise it fetches the event in a background coroutine, checks its push rules and
 * resolves the sender, then hands the result to the notification drawer and refreshes it.
 */
package de.miritra.chat.notifications

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import app.model.mergeStates
import app.model.unboxOrFalse
import org.gallarel.android.sdk.api.session.events.model.getRelationContent

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import javax.inject.Provider

import app.room.RoomActions
import app.room.MediaInfo
import app.room.RoomSource

import org.gallarel.android.sdk.api.session.Session

import de.miritra.chat.notifications.NotifiableEventResolver

import org.gallarel.android.sdk.api.session.room.sender.ChatUser

class ChatMessagingService(
    private val sessionRepository: RoomActions,
    @JvmField val settingsRepository: MediaInfo,
    @JvmField val pushRepository: RoomSource,
    private val notificationDrawer: NotificationDrawerManager,
    private val notifiableEventResolver: NotifiableEventResolver,
    private val connectivityProvider: ConnectivityManager,
    @JvmField val contextProvider: Provider<Context>
) {

    /**
     * SupervisorJob keeps one failed fetch from cancelling this scope, so later pushes can still
     * launch; with no dispatcher given, launches run on Dispatchers.Default.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(
        SupervisorJob()
    )

    /**
     * Built on first access and bound to the main looper.
     */
    val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Handles the data of a chat push on the main thread: the event it names (event_id, room_id) is
     * fetched through the fast lane when a chat session is open. Missing ids become empty ones,
     * which the fast lane ignores.
     */
    fun onMessageReceivedInternal(data: Map<String, String>) {
        // blockingFirst blocks the calling thread until observeRooms emits; the emitted wrapper's
        // value is null when no session is open.
        val session = sessionRepository.observeRooms().blockingFirst().value
        if (session == null) {
            Log.d("MessagingService", "No chat session, push not handled")
            return
        }
        getEventFastLane(session, data["room_id"].orEmpty(), data["event_id"].orEmpty())
    }

    fun getEventFastLane(session: Session, roomId: String, eventId: String) {
        if (roomId.isEmpty()) {
            return
        }
        if (eventId.isEmpty()) {
            return
        }

        // No notification for the room that is currently displayed
        if (notificationDrawer.currentRoomId == roomId) {
            return
        }

        // On API 23 and later the active network's capabilities decide, and a missing network or
        // missing capabilities leaves a null that unboxOrFalse turns into the Boolean; older
        // releases compare the active network's type with TYPE_WIFI.
        val isConnectedToWifi = run {
            val connectivityManager = connectivityProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork
                    ?.let { connectivityManager.getNetworkCapabilities(it) }
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    .unboxOrFalse()
            } else {
                connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
            }
        }
        Log.d("WifiDetector", "isConnected to WiFi: $isConnectedToWifi")
        // For example, on mobile data hasTransport(TRANSPORT_WIFI) is false, so nothing is
        // fetched.
        if (!isConnectedToWifi) {
            Log.d("MessagingService", "No WiFi network, do not get Event")
            return
        }

        coroutineScope.launch {
            Log.d("MessagingService", "Fast lane: start request")
            // Any Throwable from getEvent becomes null, and the coroutine then ends without
            // posting anything.
            val event = try {
                session.getEvent(roomId, eventId)
            } catch (e: Throwable) {
                null
            } ?: return@launch

            var notifiableEvent: NotifiableEvent? = null
            // Any other clear type leaves notifiableEvent null, so nothing reaches the drawer.
            if (event.getClearType() == "m.room.message") {
                // Edited events (m.replace relations) are not shown through the fast lane
                val editedEventId = event.getRelationContent()
                    ?.takeIf { it.type == "m.replace" }
                    ?.eventId
                if (editedEventId == null) {
                    // mergeStates folds the event's push actions into one result that supplies
                    // both shouldNotify and soundName.
                    val pushRule = mergeStates(session.getPushActions(event))
                    if (pushRule.shouldNotify) {
                        val user = session.getUser(event.senderId!!)
                        // An unknown sender also ends the fast lane without a notification.
                        if (user != null) {
                            val timelineEventId = event.eventId!!
                            val senderInfo = ChatUser(
                                user.userId,
                                notifiableEventResolver.displayNameResolver
                                    .resolveDisplayName(user.userId, user.displayName, null),
                                true,
                                user.avatarUrl
                            )
                            // The raw event is wrapped with the resolved sender, so
                            // resolveMessageEvent gets the display name and avatar without a
                            // timeline lookup.
                            val resolvedEvent = notifiableEventResolver.resolveMessageEvent(
                                TimelineEvent(event, -1L, timelineEventId, 0, senderInfo, null, emptyList()),
                                session
                            )
                            // For example, a sound name of "default" makes the event noisy, while
                            // null or whitespace keeps it silent.
                            resolvedEvent.noisy = !pushRule.soundName.isNullOrBlank()
                            notifiableEvent = resolvedEvent
                        }
                    } else {
                        Log.d("NotifiableEventResolver", "Matched push rule is set to not notify")
                    }
                }
            }

            if (notifiableEvent != null) {
                Log.d("MessagingService", "Fast lane: notify drawer")
                notifiableEvent.isPushGatewayEvent = true
                // The event is added to the drawer first, and refreshNotificationDrawer then
                // redraws to include it.
                notificationDrawer.onNotifiableEventReceived(notifiableEvent)
                notificationDrawer.refreshNotificationDrawer()
            }
        }
    }
}
