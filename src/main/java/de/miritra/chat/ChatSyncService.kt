/*
 * Runs chat sync as a foreground service. getSession hands the base service the current session
 * only when it belongs to the requested id. onStart promotes the service to the foreground with a
 * low-priority, ongoing notification.
 */
package de.miritra.chat

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import app.room.BaseChatSyncService
import de.miritra.staffice.R
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.session.sync.job.SyncService

/**
 * Keeps the chat session syncing. ChatSessionRepositoryImpl starts it for the logged-in user; from
 * Android O it is started as a foreground service, so it shows the "listening for events"
 * notification while it runs.
 */
class ChatSyncService : BaseChatSyncService() {

    /** Set by the component's injectChatSyncService, before onCreate continues. */
    lateinit var authenticationService: AuthenticationService

    /**
     * The requested id is compared with the session's user id, so callers pass the user id as the
     * session id; any other id, or having no logged-in session, yields null.
     */
    override fun getSession(sessionId: String): Session? =
        authenticationService.currentSession?.takeIf { it.getUserId() == sessionId }

    override fun onStart(session: Session) {
        val notification = NotificationCompat.Builder(this, LISTENING_CHANNEL_ID)
            .setContentTitle(getString(R.string.notification_listening_for_events))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .build()
        // From Android Q the data-sync foreground service type is passed along; older releases
        // only have the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /** The channel App creates for this notification. */
        private const val LISTENING_CHANNEL_ID = "LISTEN_FOR_EVENTS_NOTIFICATION_CHANNEL_ID"
        /**
         * One fixed id, so a repeated onStart updates the same notification instead of adding
         * another.
         */
        private const val NOTIFICATION_ID = 61

        fun createIntent(context: Context, sessionId: String): Intent =
            Intent(context, ChatSyncService::class.java).putExtra(SyncService.EXTRA_SESSION_ID, sessionId)
    }
}
