// Stands in for the chat SDK's Session (the SDK is in no registry): the logged-in chat user with
// the rooms, members and timeline events, all kept in memory. There is no server, no sync and no
// crypto engine; sync only records whether it was started.
package org.gallarel.android.sdk.api.session

import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicLong
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse
import org.gallarel.android.sdk.api.session.sync.FilterService

class Session(val myUserId: String) {

    private val rooms = linkedMapOf<String, Room>()
    private val ids = AtomicLong()
    private var syncing = false
    private var backgroundSync = false
    private var filterPreset: FilterService.FilterPreset? = null

    /** Summaries of all rooms, sent again whenever a room changes. */
    val summariesSubject: BehaviorSubject<List<RoomSummary>> = BehaviorSubject.createDefault(emptyList())

    private val keysBackup = org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService()

    fun getUserId(): String = myUserId

    /** The keys backup of the session; the stand-in never has one. */
    fun keysBackupService(): org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService = keysBackup

    fun nextId(): Long = ids.incrementAndGet()

    /** Nothing to open: the stand-in keeps no store. */
    fun prepare() {}

    fun applyPreset(preset: FilterService.FilterPreset) {
        filterPreset = preset
    }

    @Synchronized
    fun isSyncing(): Boolean = syncing

    @Synchronized
    fun startSync(fromForeground: Boolean) {
        syncing = true
        backgroundSync = !fromForeground
    }

    @Synchronized
    fun stopSync() {
        syncing = false
    }

    @Synchronized
    fun setBackgroundSync(enabled: Boolean) {
        backgroundSync = enabled
    }

    @Synchronized
    fun getRoom(roomId: String): Room? = rooms[roomId]

    @Synchronized
    fun getRooms(): List<Room> = rooms.values.toList()

    /** The member [userId] of the room [roomId], or null when either is unknown. */
    fun getRoomMember(userId: String, roomId: String): RoomMemberSummary? =
        getRoom(roomId)?.membersSubject?.value?.firstOrNull { it.userId == userId }

    fun roomChanged(room: Room) {
        summariesSubject.onNext(getRooms().map { it.summary() })
    }

    /** Creates the room with the session's user joined and the invitees invited; returns its id. */
    fun createRoom(params: CreateRoomParams): String {
        val roomId = "!local" + nextId() + ":" + myUserId.substringAfter(':', "local")
        val room = Room(this, roomId, params.name ?: params.invitedUserIds.joinToString(), params.isDirect)
        synchronized(this) { rooms[roomId] = room }
        room.setMembership(myUserId, Membership.JOIN)
        params.invitedUserIds.forEach { room.setMembership(it, Membership.INVITE) }
        return roomId
    }

    /** Joins a known room; an unknown id gets a new local room. */
    fun joinRoom(roomId: String, reason: String?) {
        val room = synchronized(this) { rooms.getOrPut(roomId) { Room(this, roomId, roomId, false) } }
        room.setMembership(myUserId, Membership.JOIN)
    }

    /** The stand-in has no room directory, so it is always empty. */
    suspend fun getPublicRooms(server: String?, params: PublicRoomsParams): PublicRoomsResponse =
        PublicRoomsResponse(emptyList())

    suspend fun getRoomDirectoryVisibility(roomId: String): RoomDirectoryVisibility = RoomDirectoryVisibility.PRIVATE

    fun clearCache() {
        synchronized(this) { rooms.clear() }
        summariesSubject.onNext(emptyList())
    }

    /** Stops the sync and drops the rooms; there is no homeserver to tell. */
    suspend fun signOut(signOutFromHomeserver: Boolean) {
        stopSync()
        clearCache()
    }

    /** Refreshes the access token with [password]; the stand-in has no token, so nothing changes. */
    suspend fun refreshToken(password: String) {}

    fun close() {
        stopSync()
    }
}
