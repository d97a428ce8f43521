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
import app.realm.extractRelationContent

import eg.ChatEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import l8.Provider

import app.room.RoomActions
import app.room.MediaInfo
import app.room.RoomSource

import re.MatrixSession

import s8.NotifiableEventResolver

import app.dispatch.TaskDispatcher

import ag.ChatUser

class ChatMessagingService(
    private val sessionRepository: RoomActions,
    private val settingsRepository: MediaInfo,
    private val pushRepository: RoomSource,
    private val notificationDrawer: NotificationDrawerManager,
    private val notifiableEventResolver: NotifiableEventResolver,
    private val connectivityProvider: TaskDispatcher,
    private val contextProvider: Provider<Context>
) {

    private val coroutineScope: CoroutineScope = CoroutineScope(
        SupervisorJob()
    )

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getEventFastLane(session: MatrixSession, roomId: String, eventId: String) {
        // Empty ids return early, before any connectivity check or network request.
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

        // The fast lane only fetches over WiFi. On API 23 and up, a missing active network or
        // missing capabilities gives null, which unboxOrFalse maps to false.
        val isConnectedToWifi = run {
            val connectivityManager = connectivityProvider.target as ConnectivityManager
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
        if (!isConnectedToWifi) {
            Log.d("MessagingService", "No WiFi network, do not get Event")
            return
        }

        // Runs off the caller's thread. The SupervisorJob keeps one failed request from cancelling
        // the scope, so later calls can still launch.
        coroutineScope.launch {
            Log.d("MessagingService", "Fast lane: start request")
            // Any failure while fetching counts as no event, and nothing is shown.
            val event = try {
                session.getEvent(roomId, eventId)
            } catch (e: Throwable) {
                null
            } ?: return@launch

            var notifiableEvent: NotifiableEvent? = null
            if (event.c() == "m.room.message") {
                // Edited events (m.replace relations) are not shown through the fast lane
                val editedEventId = extractRelationContent(event)
                    ?.takeIf { it.a == "m.replace" }
                    ?.b
                if (editedEventId == null) {
                    val pushRule = mergeStates(session.getPushActions(event))
                    if (pushRule.shouldNotify) {
                        val user = session.getUser(event.f!!)
                        if (user != null) {
                            val timelineEventId = event.b!!
                            val senderInfo = ChatUser(
                                user.userId,
                                notifiableEventResolver.displayNameResolver
                                    .resolveDisplayName(user.userId, user.displayName, null),
                                true,
                                user.avatarUrl
                            )
                            val resolvedEvent = notifiableEventResolver.resolveMessageEvent(
                                ChatEvent(event, -1L, timelineEventId, 0, senderInfo, null, emptyList()),
                                session
                            )
                            // Noisy only when the matched push rule names a non-blank sound; a
                            // null or blank sound stays silent.
                            resolvedEvent.noisy = !pushRule.soundName.isNullOrBlank()
                            notifiableEvent = resolvedEvent
                        }
                    } else {
                        Log.d("NotifiableEventResolver", "Matched push rule is set to not notify")
                    }
                }
            }

            // Stays null for other event types, edits, rules set not to notify, or an unknown
            // user. The drawer is then left untouched.
            if (notifiableEvent != null) {
                Log.d("MessagingService", "Fast lane: notify drawer")
                // Flagged before the drawer receives it; the refresh afterwards redraws with the
                // new event.
                notifiableEvent.isPushGatewayEvent = true
                notificationDrawer.onNotifiableEventReceived(notifiableEvent)
                notificationDrawer.refreshNotificationDrawer()
            }
        }
    }
}
