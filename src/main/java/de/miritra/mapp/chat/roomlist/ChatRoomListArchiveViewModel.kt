package de.miritra.mapp.chat.roomlist

import chatroomlist.ChatRoomListArchiveState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.RoomFunctions
import app.room.RoomService
import app.room.RoomSource
import chat.profile.ChatRepository
import viewmodel.ReflectionViewModelFactory

class ChatRoomListArchiveViewModel(
    state: ChatRoomListArchiveState,
    private val roomRepository: RoomService,
    pushRepository: RoomSource,
    userRepository: ChatRepository,
) : BaseMvRxViewModel<ChatRoomListArchiveState>(state) {
    fun deleteNotifications(roomId: String) {
        // The room is first looked up and marked only if that succeeds; the subscription ends when
        // the view model is cleared.
        roomRepository.getRoomInfo(roomId)
            .flatMapCompletable { roomRepository.mark(roomId) }
            .subscribe()
            .disposeOnClear()
    }

    init {
        // Only rooms passing the archive filter reach the state.
        val roomObservable = roomRepository.getRooms().map(RoomFunctions.ARCHIVED_ROOMS_FILTER)
        roomObservable.execute { chatRooms ->
            copy(
                rooms = chatRooms,
            )
        }
        // Subscribed only for its side effects; emitted rooms are discarded, and the subscription
        // lives until clear.
        pushRepository.getRooms().subscribe().disposeOnClear()
        userRepository.observeChatState().execute { chatState ->
            copy(
                chatState = chatState,
            )
        }
    }

    /**
     * Instances are created by reflection on this class.
     */
    companion object :
        MavericksViewModelFactory<ChatRoomListArchiveViewModel, ChatRoomListArchiveState> by ReflectionViewModelFactory(
            ChatRoomListArchiveViewModel::class.java,
        )
}
