/*
 * Keeps the current chat session in a BehaviorSubject and exposes login, logout, token refresh,
 * cache clearing and state streams on top of it. At construction, an already logged-in
 * authentication service has its session started at once; otherwise the subject starts with an
 * empty Optional. Login first configures the homeserver from the configured URL, then logs in with
 * credentials, and hands the result to CallbackConsumer on the main thread. startSync prepares the
 * session, starts or adjusts syncing, then publishes the session and notifies every RoomListener.
 * Logout, refreshToken and clearCacheAndRestartSync each read the subject's current value once and
 * pass it to a mapper.
 */
package de.miritra.chat

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.gallarel.android.sdk.api.auth.AuthenticationService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.sync.FilterService
import app.room.ActionFunction
import repository.ActiveSessionRooms
import app.room.CallbackConsumer
import app.room.RoomActions
import repository.ConfigRepository
import app.room.RoomListener
import repository.SessionCheck
import repository.SessionIdMapper
import app.room.SwitchMapper
import org.gallarel.android.sdk.api.session.Session
import text.EventMessageExtractor
import org.gallarel.android.sdk.api.util.Optional

class ChatSessionRepositoryImpl(
    private val authenticationService: AuthenticationService,
    private val context: Context,
    private val configRepository: ConfigRepository,
    private val listeners: javax.inject.Provider<Set<@JvmSuppressWildcards RoomListener>>
) : RoomActions {

    /**
     * Holds the latest session wrapped in Optional, where an empty Optional stands for no session;
     * every observe method and isOnline read from here.
     */
    @JvmField val sessionSubject: BehaviorSubject<Optional<Session>>

    init {
        if (authenticationService.isLoggedIn) {
            // The subject must be assigned before startSync runs, because startSync emits into it;
            // that first emission also means firstOrError in later calls does not wait.
            sessionSubject = BehaviorSubject.create<Optional<Session>>()
            val session = authenticationService.currentSession!!
            startSync(session)
        } else {
            sessionSubject = BehaviorSubject.createDefault(Optional<Session>(null))
        }
    }

    override fun login(username: String, password: String): Completable {
        return rxSingle {
            val shouldPin = false
            val shouldAcceptTlsExtensions = true
            val allowHttpExtensions = false
            val forceUsageTlsVersions = false
            val serverUri = Uri.parse(configRepository.getServerUrl())
            if (serverUri.scheme == "http" || serverUri.scheme == "https") {
                val hsUrlString = serverUri.toString()
                // A parse failure of the normalized string is reported with the original
                // configured URI, not the normalized one.
                val okHttpProtocol = EventMessageExtractor.normalizeUrl(hsUrlString)
                val homeServerUri = try {
                    Uri.parse(okHttpProtocol)
                } catch (e: Exception) {
                    throw RuntimeException("Invalid homeserver URI: $serverUri")
                }
                // Only completion of this step matters: its value is dropped by ignoreElement
                // before the credential login starts.
                authenticationService.login(
                    HomeServerConnectionConfig(
                        homeServerUri = homeServerUri,
                        identityServerUri = null,
                        antiVirusServerUri = null,
                        allowedFingerprints = ArrayList(),
                        shouldPin = shouldPin,
                        tlsVersions = ArrayList(),
                        tlsCipherSuites = ArrayList(),
                        shouldAcceptTlsExtensions = shouldAcceptTlsExtensions,
                        allowHttpExtensions = allowHttpExtensions,
                        forceUsageTlsVersions = forceUsageTlsVersions
                    )
                )
            } else {
                throw RuntimeException("Invalid homeserver URI: $serverUri")
            }
        }
            .ignoreElement()
            .andThen(
                rxSingle {
                    // The third argument is the configured app name resource resolved through the
                    // context.
                    authenticationService
                        .loginService()
                        .login(username, password, context.getString(configRepository.getAppName()))
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(CallbackConsumer(this))
            .ignoreElement()
    }

    /**
     * Order matters: prepare and filter setup come before sync starts, and the session is
     * published last, after the sync decision.
     */
    fun startSync(session: Session) {
        try {
            // An AssertionError from prepare is ignored and setup continues; any other error
            // propagates to the caller.
            session.prepare()
        } catch (ignored: AssertionError) {
        }
        session.applyPreset(FilterService.FilterPreset.ElementFilter)

        // A session that is not yet syncing gets ChatSyncService started; from API 26 the service
        // must be started through startForegroundService.
        if (!session.isSyncing()) {
            val intent = ChatSyncService.createIntent(context, session.getUserId())
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            } catch (throwable: Throwable) {
                // A failure to start the service is only logged, so the session is still published
                // and listeners are still notified.
                Log.e("ChatSessionRepository", throwable.message, throwable)
            }
        } else {
            // Already syncing: background sync only while the app is not in the foreground
            session.setBackgroundSync(
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                    Lifecycle.State.STARTED
                )
            )
        }
        // Emitting before the listener loop lets listeners that read the subject already see this
        // session.
        sessionSubject.onNext(Optional(session))
        for (listener in this.listeners.get()) {
            listener.onSessionReady(session)
        }
    }

    /**
     * The session's sign-out step chosen by SwitchMapper finishes before the authentication
     * service logs out.
     */
    override fun logout(): Completable {
        return sessionSubject
            .firstOrError()
            .flatMapCompletable(SwitchMapper(this) as io.reactivex.functions.Function<Optional<Session>, io.reactivex.CompletableSource>)
            .andThen(
                rxCompletable {
                    authenticationService.logout()
                }
            )
    }

    /**
     * Both observe methods re-map on every subject emission, so they update with each login, sync
     * start or logout.
     */
    override fun observeLoading(): Observable<Boolean> {
        return sessionSubject.map(SessionCheck.INSTANCE)
    }

    override fun observeErrors(): Observable<Optional<String>> {
        return sessionSubject.map(SessionIdMapper.INSTANCE)
    }

    override fun clearCacheAndRestartSync(): Completable {
        return sessionSubject.firstOrError().flatMapCompletable(ActiveSessionRooms.INSTANCE)
    }

    override fun observeRooms(): Observable<Optional<Session>> {
        return sessionSubject
    }

    /**
     * The password travels with ActionFunction, which can call refreshSessionToken on this
     * repository.
     */
    override fun refreshToken(password: String): Completable {
        return sessionSubject.firstOrError().flatMapCompletable(ActionFunction(password, this) as io.reactivex.functions.Function<Optional<Session>, io.reactivex.CompletableSource>)
    }

    /** The sign-out step of logout(), run by SwitchMapper when a session is present. */
    fun signOut(session: Session): Completable = rxCompletable { session.signOut(true) }

    /** The token refresh of refreshToken(), run by ActionFunction when a session is present. */
    fun refreshSessionToken(session: Session, password: String): Completable =
        rxCompletable { session.refreshToken(password) }

    /**
     * Returns false before any emission, when value is null, and otherwise follows isSuccess of
     * the current Optional.
     */
    override fun isOnline(): Boolean {
        val event = sessionSubject.value
        return event != null && event.isSuccess
    }

    companion object {
        /** The cache clearing of clearCacheAndRestartSync(), run by ChatMapper on the session. */
        @JvmStatic
        fun clearCache(session: Session): Completable = rxCompletable { session.clearCache() }
    }
}
