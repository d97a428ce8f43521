/*
 * Feeds the archive screen's state from three streams: rooms kept by the archive filter, the chat
 * state, and a push room stream that is subscribed only for its effects. Every subscription is
 * tied to the view model's lifetime through disposeOnClear or execute.
 */
package de.miritra.mapp.chat.roomlist

import app.chat.roomlist.ChatRoomListArchiveState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.ActionFunction
import app.room.RoomFunctions
import app.room.RoomItem
import io.reactivex.functions.Function
import app.room.RoomService
import app.room.RoomSource
import chat.profile.ChatRepository
import viewmodel.ReflectionViewModelFactory

class ChatRoomListArchiveViewModel(
    state: ChatRoomListArchiveState,
    val roomRepository: RoomService,
    pushRepository: RoomSource,
    userRepository: ChatRepository,
) : BaseMvRxViewModel<ChatRoomListArchiveState>(state) {
    fun deleteNotifications(roomId: String) {
        // The room is first looked up and forgotten if the user has left it; the subscription ends
        // when the view model is cleared.
        roomRepository.getRoomInfo(roomId)
            .map(ActionFunction(this, roomId))
            .subscribe()
            .disposeOnClear()
    }

    init {
        // execute sets rooms to Loading, then to Success with each filtered list, or to Fail on
        // error.
        val roomObservable = roomRepository.getRooms().map(RoomFunctions.ARCHIVED_ROOMS_FILTER as Function<List<RoomItem>, List<RoomItem>>)
        roomObservable.execute { chatRooms ->
            copy(
                rooms = chatRooms,
            )
        }
        // Its emissions are ignored; only the subscription itself matters here.
        pushRepository.getRooms().subscribe().disposeOnClear()
        userRepository.observeChatState().execute { chatState ->
            copy(
                chatState = chatState,
            )
        }
    }

    /**
     * Mavericks looks up this companion factory to create the view model for fragmentViewModel.
     */
    companion object :
        MavericksViewModelFactory<ChatRoomListArchiveViewModel, ChatRoomListArchiveState> by ReflectionViewModelFactory(
            ChatRoomListArchiveViewModel::class.java,
        )
}
