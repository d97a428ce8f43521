package de.miritra.mapp.chat.roomlist

import chatrooms.ChatRoomListBaseState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import profile.ProfileApi
import app.room.ActionFunction
import repository.KeysBackupFunctions
import app.room.KeysBackupService
import app.room.RoomStream
import app.chat.util.ChatUtilsKt
import viewmodel.ReflectionViewModelFactory

/**
 * State starts from what the factory passes in; the fields below are filled asynchronously by the
 * streams started in init.
 */
class ChatRoomListBaseMvRxViewModel(
        state: ChatRoomListBaseState,
        keysBackupRepository: KeysBackupService,
        private val profileRepository: RoomStream)
    : BaseMvRxViewModel<ChatRoomListBaseState>(state) {

    companion object : MavericksViewModelFactory<ChatRoomListBaseMvRxViewModel, ChatRoomListBaseState> by ReflectionViewModelFactory(ChatRoomListBaseMvRxViewModel::class.java)

    init {
        /**
         * execute stores loading, success and failure as an Async in keysVersion, so readers must
         * check for Success before using the value.
         */
        keysBackupRepository
                .getVersion()
                .d(KeysBackupFunctions.ARCHIVED_ROOMS_FILTER)
                .f(ChatUtilsKt.toOptional(null))
                .g(ActionFunction(keysBackupRepository, this))
                .execute { copy(keysVersion = it) }

        /**
         * Runs independently of the version chain, so backupEnabled can settle before or after
         * keysVersion.
         */
        keysBackupRepository.isEnabled()
                .execute { copy(backupEnabled = it) }
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (ChatRoomListBaseState) -> ChatRoomListBaseState) = setState(reducer)
}

/**
 * Only clears isLoading; every other field keeps its current value.
 */
object ChatRoomListBaseMvRxViewModelResetReducer : ((ChatRoomListBaseState) -> ChatRoomListBaseState) {
    override fun invoke(state: ChatRoomListBaseState): ChatRoomListBaseState {
        return state.copy(isLoading = false)
    }
}

/**
 * Stores the Async unchanged, so loading and failure also replace the profile, not just a success.
 */
object ChatRoomListBaseMvRxViewModelProfileReducer : ((ChatRoomListBaseState, Async<ProfileApi.Profile>) -> ChatRoomListBaseState) {
    override fun invoke(state: ChatRoomListBaseState, it: Async<ProfileApi.Profile>): ChatRoomListBaseState {
        return state.copy(profile = it)
    }
}
