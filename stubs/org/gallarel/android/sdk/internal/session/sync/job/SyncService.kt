// Stands in for the chat SDK's SyncService (the SDK is in no registry): the Android service that
// keeps a session syncing while it runs. There is no server, so "syncing" is the session's flag:
// the service sets it when started for a session and clears it when it stops.
package org.gallarel.android.sdk.internal.session.sync.job

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.gallarel.android.sdk.api.session.Session

abstract class SyncService : Service() {

    private var session: Session? = null

    /** The open session whose user id is [sessionId], or null when there is none. */
    protected abstract fun getSession(sessionId: String): Session?

    /** Called when the service starts syncing [session]. */
    protected open fun onStart(session: Session) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sessionId = intent?.getStringExtra(EXTRA_SESSION_ID)
        val session = sessionId?.let { getSession(it) }
        if (session == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        this.session = session
        onStart(session)
        session.startSync(true)
        return START_STICKY
    }

    override fun onDestroy() {
        session?.stopSync()
        session = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** The user id of the session to sync. */
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
    }
}
