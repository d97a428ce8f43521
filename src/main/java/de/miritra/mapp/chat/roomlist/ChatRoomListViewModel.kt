package de.miritra.mapp.chat.roomlist

import chat.profile.ChatRepository
import chatrooms.ChatRoomListArgs
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.RoomFunctions
import app.room.RoomService
import app.room.RoomSource
import app.room.SwitchMapper
import viewmodel.ReflectionViewModelFactory

class ChatRoomListViewModel(
        state: ChatRoomListArgs,
        val roomRepository: RoomService,
        pushRepository: RoomSource,
        userRepository: ChatRepository)
    : BaseMvRxViewModel<ChatRoomListArgs>(state) {

    companion object : MavericksViewModelFactory<ChatRoomListViewModel, ChatRoomListArgs> by ReflectionViewModelFactory(ChatRoomListViewModel::class.java)

    init {
        /**
         * Each Async emission, including loading and failure, replaces rooms.
         */
        roomRepository.getRooms()
                .n(RoomFunctions.PUBLIC_ROOMS_RESPONSE_TO_LIST)
                .execute { copy(rooms = it) }

        m(pushRepository.getRooms().l())

        /**
         * The fragment reads chatState to decide whether to leave the screen when the chat is
         * deactivated.
         */
        userRepository.observeChatState()
                .execute { copy(chatState = it) }

        m(roomRepository.getRooms()
                .n(SwitchMapper(this))
                .q())
    }
}
