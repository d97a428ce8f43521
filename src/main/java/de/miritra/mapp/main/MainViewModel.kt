/*
 * Holds the main screen's state and starts its long-lived streams. On creation it turns on push,
 * then feeds chat availability, client modules, theme, a news unread count and the chat
 * notification total into MainState through execute, each as an Async field. Logout and sync run
 * only when called, report progress into the logout and sync fields, and end by running a
 * MainStateCallback built with this model and a number. The objects at the end are reducers passed
 * to execute in place of lambdas.
 */
package de.miritra.mapp.main

import android.content.SharedPreferences

import app.password.AuthRepository
import app.password.LogoutErrorConsumer

import app.chat.ChatService

import client.ClientRepository

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized

import javax.inject.Provider

import viewmodel.ReflectionViewModelFactory

import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableMergeIterable

import java.util.concurrent.TimeUnit

import logging.Logger

import app.main.MainState
import app.main.MainStateCallback

import io.reactivex.schedulers.Schedulers

import news.NewsRepository

import io.reactivex.internal.operators.completable.CompletableFromAction

import chat.profile.ChatRepository

import app.push.PushController

import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable

import app.room.CallbackConsumer
import app.room.RoomActions
import app.room.RoomService

import sync.SyncRepository

class MainViewModel(
    state: MainState,
    private val syncRepository: SyncRepository,
    private val pushRepository: PushController,
    chatIntegrationRepository: ChatService,
    private val authRepository: AuthRepository,
    private val chatSessionRepository: Provider<RoomActions>,
    private val clientRepository: ClientRepository,
    newsRepository: NewsRepository,
    private val userRepository: ChatRepository,
    private val sharedPreferences: SharedPreferences,
    private val chatRoomRepository: RoomService
) : BaseMvRxViewModel<MainState>(state) {
    /**
     * The companion is the Mavericks factory, delegating to ReflectionViewModelFactory for this
     * class.
     */
    companion object : MavericksViewModelFactory<MainViewModel, MainState> by ReflectionViewModelFactory(MainViewModel::class.java)

    init {
        /**
         * Push errors are swallowed so a failed activation never reaches state, and the
         * subscription is disposed when the model is cleared.
         */
        pushRepository
            .activatePush()
            .onErrorComplete()
            .subscribe()
            .disposeOnClear()

        /**
         * Errors go to the logout error consumer and also land in chatPreparation as Fail.
         */
        chatIntegrationRepository.observeChatActive()
            .doOnError(LogoutErrorConsumer.mainViewModelError)
            .execute {
                copy(chatPreparation = it)
            }

        clientRepository
            .observeModules()
            .execute {
                copy(clientModules = it)
            }

        clientRepository.observeTheme()
            .execute {
                copy(theme = it)
            }

        Logger.log(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())
        /**
         * Counts news from the last 14 days: the cutoff is now minus 1,209,600,000 ms.
         */
        val newsSynchronizedUntil = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14)
        newsRepository.getUnreadCount(newsSynchronizedUntil).execute {
            copy(unreadNewsCount = it)
        }

        chatRoomRepository.getTotalNotificationCount().execute(TotalChatNotificationCountUpdate)

    }

    /**
     * Push is deactivated first and its errors ignored. Both logouts then run merged, and the
     * callback runs on the IO scheduler only after both complete. A failure in either skips the
     * callback and sets logout to Fail.
     */
    fun logout() {
        pushRepository
            .deactivatePush()
            .onErrorComplete()
            .andThen(
                CompletableMergeIterable(
                    setOf(
                        authRepository.logout(),
                        chatSessionRepository.get().logout()
                    )
                ).andThen(CompletableFromAction(MainStateCallback(this, 1)).subscribeOn(Schedulers.io()))
            )
            .execute {
                copy(logout = it)
            }
    }

    fun synchronize() {
        // Only the end of the sync matters, because emitted items are dropped. doFinally runs the
        // callback after success, error or disposal.
        ObservableIgnoreElementsCompletable(syncRepository.synchronize())
            .doOnError(CallbackConsumer(this))
            .doFinally(MainStateCallback(this, 0))
            .execute {
                copy(sync = it)
            }
    }

    /**
     * Run by MainStateCallback when a sync has ended.
     */
    fun resetSync() = setState(ResetSyncState)

    /**
     * Run by MainStateCallback after the logout, on the IO scheduler: removes what the app kept in
     * its preferences, so the next login starts from nothing.
     */
    fun clearPreferences() {
        // commit writes synchronously, which the IO scheduler allows.
        sharedPreferences.edit().clear().commit()
    }

    /**
     * Keeps termsOfUseAccepted up to date with the synced user's flag.
     */
    fun observeTermsOfUseAccepted(termsAccepted: Observable<Boolean>) {
        termsAccepted.execute(TermsOfUseAcceptedUpdate)
    }

    /**
     * The stored theme style, or null when none is stored.
     */
    fun getStoredTheme(): Int? {
        return clientRepository.storedTheme()
    }
}

/**
 * Reducer copying the chat notification count Async into state.
 */
object TotalChatNotificationCountUpdate : (MainState, Async<Int>) -> MainState {
    override fun invoke(state: MainState, async: Async<Int>) = state.copy(
        chatNotificationCount = async
    )
}

/**
 * Going back to Uninitialized drops the last sync result, so it is not read again as fresh.
 */
object ResetSyncState : (MainState) -> MainState {
    override fun invoke(state: MainState) = state.copy(
        sync = Uninitialized
    )
}

object TermsOfUseAcceptedUpdate : (MainState, Async<Boolean>) -> MainState {
    override fun invoke(state: MainState, async: Async<Boolean>) = state.copy(
        termsOfUseAccepted = async
    )
}
