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
    private val authRepository: AuthRepository
) : BaseAvailableChatRoomViewModel(state, sessionRepository, roomRepository, userRepository, integrationRepository) {

    init {
        // Rooms from this stream go into availableRooms, while copyWithRooms writes roomsAsync.
        observeRooms().execute { copy(availableRooms = it) }
    }

    /**
     * Base-class hook that stores a rooms Async in roomsAsync and keeps the other fields.
     */
    override fun AvailableChatRoomListArgs.copyWithRooms(async: Async<List<AvailableRoom>>) = copy(roomsAsync = async)

    /**
     * Mavericks builds this view model through this companion factory.
     */
    companion object : MavericksViewModelFactory<AvailableChatRoomListViewModel, AvailableChatRoomListArgs> by ReflectionViewModelFactory(AvailableChatRoomListViewModel::class.java)
}
