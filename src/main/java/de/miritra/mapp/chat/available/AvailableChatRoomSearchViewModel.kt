/*
 * Filters the shared room and user list by a search query kept in state. Each query edit is pushed
 * from state into querySubject and combined with the rooms stream, and the filtered list is
 * written back to state as an Async.
 */
package de.miritra.mapp.chat.available

import app.password.AuthRepository
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.chat.available.AvailableRoom.Companion.removeAccents
import viewmodel.ReflectionViewModelFactory
import app.chat.ChatService
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import chat.profile.ChatRepository
import app.room.RoomActions
import app.room.RoomService
import app.chat.available.AvailableChatRoomSearchArgs

class AvailableChatRoomSearchViewModel(
    state: AvailableChatRoomSearchArgs,
    sessionRepository: RoomActions,
    roomRepository: RoomService,
    userRepository: ChatRepository,
    integrationRepository: ChatService,
    val authRepository: AuthRepository
) : BaseAvailableChatRoomViewModel<AvailableChatRoomSearchArgs>(
    state,
    sessionRepository,
    roomRepository,
    userRepository,
    integrationRepository
) {

    private val querySubject = PublishSubject.create<String>()

    init {
        selectSubscribe(AvailableChatRoomSearchArgs::query) {
            querySubject.onNext(it)
        }

        // Re-filters the room list whenever the rooms or the search query change
        Observable.combineLatest(observeRooms(), querySubject) { rooms, query ->
            val normalizedQuery = query.removeAccents()
            // Both sides are accent-free, so the query "Jose" matches a room named "José". An
            // empty query keeps every entry, because every string contains the empty string.
            rooms.filter { it.sort.contains(normalizedQuery, ignoreCase = true) }
        }.execute { copy(rooms = it) }

    }

    /**
     * This only writes state. The selectSubscribe in init turns the new query into a fresh filter
     * run.
     */
    fun onSearchChanged(query: String) {
        setState { copy(query = query) }
    }

    companion object : MavericksViewModelFactory<AvailableChatRoomSearchViewModel, AvailableChatRoomSearchArgs> by ReflectionViewModelFactory(AvailableChatRoomSearchViewModel::class.java)

    /**
     * Loading, then the room id or the failure, appear in openRequest.
     */
    override fun withResult(state: AvailableChatRoomSearchArgs, result: Async<String>) = state.copy(openRequest = result)
}
