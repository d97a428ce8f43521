/*
 * Builds one sorted list from joined rooms, public rooms and user profiles, and resolves a chosen
 * entry to a room id. The result goes through withResult, so each subclass decides where the Async
 * lands in its own state.
 */
package de.miritra.mapp.chat.available

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Success
import app.chat.ChatService
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import chat.profile.ChatRepository
import app.room.RoomActions
import app.room.RoomService

abstract class BaseAvailableChatRoomViewModel<T : MavericksState>(
    state: T,
    private val sessionRepository: RoomActions,
    private val roomRepository: RoomService,
    private val userRepository: ChatRepository,
    private val integrationRepository: ChatService
) :
    BaseMvRxViewModel<T>(state) {

    /**
     * combineLatest emits nothing until each of the four sources has emitted once. After that, any
     * emission rebuilds the whole list. The first source's value is ignored and only triggers a
     * rebuild.
     */
    fun observeRooms(): Observable<List<AvailableRoom>> =
        Observable.combineLatest(
            sessionRepository.observeErrors(),
            roomRepository.getRooms(),
            roomRepository.getPublicRooms().toObservable(),
            userRepository.observeProfileMap()
        ) { _, rooms, publicRooms, profiles ->
            val joinedRoomIds = rooms.map { it.id }.toSet()
            // An entry counts as a member only if its id is among the rooms from getRooms, and the
            // name falls back to the room id.
            val roomEntries = publicRooms.map { room ->
                AvailableRoom(null, room.roomId, room.name ?: room.roomId, room.avatarUrl, room.roomId in joinedRoomIds)
            }
            // Profile entries have no roomId and isMember is false, so opening one creates a
            // direct room with the user's chat id (a user without one can't be opened).
            val userEntries = profiles.map { (userId, profile) ->
                AvailableRoom(profile.matrixId, null, "${profile.firstName} ${profile.lastName}", profile.avatar, false)
            }
            (roomEntries + userEntries).sortedBy { it.sort }
        }

    fun openRoom(room: AvailableRoom) {
        val roomId = room.roomId
        // The user is already in the room, so there is no network call. Loading and Success are
        // set back to back.
        if (room.isMember && roomId != null) {
            setState { withResult(this, Loading()) }
            setState { withResult(this, Success(roomId)) }
        } else {
            if (roomId != null) {
                // toSingleDefault turns completion of the join into the room id, so every path
                // yields a String.
                val observable = roomRepository.joinRoom(roomId, null).toSingleDefault(roomId)
                observable.execute { withResult(this, it) }
            } else {
                // An entry with neither a room id nor a user id leaves state unchanged.
                val userId = room.userId ?: return
                val observable =
                    roomRepository.createDirectRoom(userId).delay(1000, TimeUnit.MILLISECONDS)
                observable.execute { withResult(this, it) }
            }

        }
    }

    abstract fun withResult(state: T, result: Async<String>): T
}
