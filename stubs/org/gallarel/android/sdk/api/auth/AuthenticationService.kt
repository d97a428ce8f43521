// Stands in for the chat SDK's AuthenticationService (the SDK is in no registry): logs in to the
// chat server. There is no server: any user name and password give a local in-memory session,
// which lasts as long as the process.
package org.gallarel.android.sdk.api.auth

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session

class AuthenticationService {

    @Volatile
    var currentSession: Session? = null
        private set

    /** The keys backups the homeserver keeps, by user; they outlast a session. */
    private val keysBackups = mutableMapOf<String, org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService.Backup>()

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
            val session = Session(userId, keysBackups)
            currentSession = session
            return session
        }
    }
}
