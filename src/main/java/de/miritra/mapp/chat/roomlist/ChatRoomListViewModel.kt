/*
 * Gathers the streams that feed the room list screen. Filtered rooms and the chat state are
 * written into state. Two further subscriptions run only for their side effects and drop their
 * values. All of them are disposed when the view model is cleared.
 */
package de.miritra.mapp.chat.roomlist

import chat.profile.ChatRepository
import app.chat.roomlist.ChatRoomListArgs
import io.reactivex.disposables.Disposable
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.RoomFunctions
import app.room.RoomItem
import io.reactivex.functions.Function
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
        roomRepository.getRooms()
                .map(RoomFunctions.ACTIVE_ROOMS_FILTER as Function<List<RoomItem>, List<RoomItem>>)
                .execute { copy(rooms = it) }

        /**
         * The emitted rooms are ignored. The subscription is only kept alive until clear.
         */
        addSubscription(pushRepository.getRooms().subscribe())

        userRepository.observeChatState()
                .execute { copy(chatState = it) }

        /**
         * This is a second, separate subscription to getRooms, and its values pass through
         * SwitchMapper with this view model. Its results are discarded, and it does not touch the
         * rooms field.
         */
        addSubscription(roomRepository.getRooms()
                .map(SwitchMapper(this))
                .subscribe())
    }

    /** Keeps [disposable] until the view model is cleared (for the fragment and the merged callbacks). */
    fun addSubscription(disposable: Disposable) {
        // disposeOnClear is protected in Mavericks, so this public wrapper lets the fragment
        // register subscriptions it creates.
        disposable.disposeOnClear()
    }
}
