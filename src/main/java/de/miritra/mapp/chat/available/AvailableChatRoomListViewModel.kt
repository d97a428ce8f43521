package de.miritra.mapp.chat.available

import app.chat.available.AvailableChatRoomListArgs
import app.chat.ChatService
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.password.AuthRepository
import chat.profile.ChatRepository
import app.room.RoomActions
import app.room.RoomService

class AvailableChatRoomListViewModel constructor(
    state: AvailableChatRoomListArgs,
    sessionRepository: RoomActions,
    roomRepository: RoomService,
    userRepository: ChatRepository,
    integrationRepository: ChatService,
    val authRepository: AuthRepository
) : BaseAvailableChatRoomViewModel<AvailableChatRoomListArgs>(state, sessionRepository, roomRepository, userRepository, integrationRepository) {

    init {
        // Rooms from this stream go into rooms, while withResult writes open.
        observeRooms().execute { copy(rooms = it) }
    }

    /**
     * Base-class hook that stores the result of opening a room in open and keeps the other fields.
     */
    override fun withResult(state: AvailableChatRoomListArgs, result: Async<String>) = state.copy(open = result)

    /**
     * Mavericks builds this view model through this companion factory.
     */
    companion object : MavericksViewModelFactory<AvailableChatRoomListViewModel, AvailableChatRoomListArgs> by ReflectionViewModelFactory(AvailableChatRoomListViewModel::class.java)
}
