/*
 * Holds shared state for the chat room list screen: the key backup version, whether backup is
 * enabled, and the user profile, each kept as an Async value. The constructor starts both backup
 * subscriptions at once, but the profile stream starts only when getProfile is called. Every
 * stream goes through Mavericks execute, so each field moves through Loading to Success or Fail,
 * and each subscription ends when the view model is cleared. The reducer objects and applyState
 * let outside callbacks change state through plain function objects.
 */
package de.miritra.mapp.chat.roomlist

import app.chat.roomlist.ChatRoomListBaseState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import org.gallarel.android.sdk.api.session.user.model.User
import app.room.ActionFunction
import app.room.RoomFunctions
import app.di.BaseState
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import app.room.KeysBackupService
import app.room.RoomStream
import app.chat.util.ChatUtilsKt
import viewmodel.ReflectionViewModelFactory

class ChatRoomListBaseMvRxViewModel(
        state: ChatRoomListBaseState,
        keysBackupRepository: KeysBackupService,
        private val profileRepository: RoomStream)
    : BaseMvRxViewModel<ChatRoomListBaseState>(state) {

    companion object : MavericksViewModelFactory<ChatRoomListBaseMvRxViewModel, ChatRoomListBaseState> by ReflectionViewModelFactory(ChatRoomListBaseMvRxViewModel::class.java)

    init {
        /**
         * The version is wrapped into a BaseState. If getVersion ends without a value, toSingle
         * substitutes ChatUtilsKt.toOptional(null), so flatMap still receives exactly one item
         * before ActionFunction runs on it.
         */
        keysBackupRepository
                .getVersion()
                .map(RoomFunctions.KEYS_VERSION_TO_STATE as Function<KeysVersionResult, BaseState<KeysVersionResult>>)
                .toSingle(ChatUtilsKt.toOptional(null))
                .flatMap(ActionFunction(keysBackupRepository, this) as Function<BaseState<KeysVersionResult>, SingleSource<BaseState<KeysVersionResult>>>)
                .execute { copy(keysVersion = it) }

        /**
         * This subscription is separate from the version chain, so backupEnabled and keysVersion
         * can settle in either order.
         */
        keysBackupRepository.isEnabled()
                .execute { copy(backupEnabled = it) }
    }

    /** Loads the own user's profile into profile (loading and failure included). */
    fun getProfile() {
        // Each call opens a new subscription. The reducer copies every Async value emitted into
        // profile and leaves all other fields unchanged.
        profileRepository.roomsFlow().execute(ChatRoomListBaseMvRxViewModelProfileReducer)
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (ChatRoomListBaseState) -> ChatRoomListBaseState) = setState(reducer)
}

/**
 * Clears only isLoading and keeps every other field. It is a named object so callers can pass it
 * to applyState.
 */
object ChatRoomListBaseMvRxViewModelResetReducer : ((ChatRoomListBaseState) -> ChatRoomListBaseState) {
    override fun invoke(state: ChatRoomListBaseState): ChatRoomListBaseState {
        return state.copy(isLoading = false)
    }
}

object ChatRoomListBaseMvRxViewModelProfileReducer : ((ChatRoomListBaseState, Async<User>) -> ChatRoomListBaseState) {
    override fun invoke(state: ChatRoomListBaseState, it: Async<User>): ChatRoomListBaseState {
        return state.copy(profile = it)
    }
}
