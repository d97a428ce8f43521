// Stands in for the chat SDK's AuthenticationService (the SDK is in no registry): logs in to the
// chat server, the process's in-memory stand-in (internal/server/ChatServer). It checks no
// password: any user name gives a session of that user on it.
package org.gallarel.android.sdk.api.auth

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session

/** [context]: the app's, which the sessions' file services share their media through. */
class AuthenticationService(private val context: android.content.Context? = null) {

    @Volatile
    var currentSession: Session? = null
        private set

    @Volatile
    private var homeServer: HomeServerConnectionConfig? = null

    val isLoggedIn: Boolean
        get() = currentSession != null

    /** Selects the homeserver the next login goes to. */
    suspend fun login(config: HomeServerConnectionConfig) {
        homeServer = config
    }

    fun loginService(): LoginService = LoginService()

    suspend fun logout() {
        currentSession?.close()
        currentSession = null
    }

    inner class LoginService {
        /** Opens the session of user on the selected homeserver. */
        suspend fun login(user: String, password: String, deviceName: String): Session {
            val host = homeServer?.homeServerUri?.host ?: "localhost"
            // The chat server knows a staff member by the local part of the e-mail address.
            val userId = if (user.startsWith("@")) user else "@${user.substringBefore('@')}:$host"
            val session = org.gallarel.android.sdk.internal.server.ChatServer.get().openSession(userId)
            session.fileService().context = context
            currentSession = session
            return session
        }
    }
}
