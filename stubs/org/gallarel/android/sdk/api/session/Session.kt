// Stands in for the chat SDK's Session (the SDK is in no registry): the logged-in chat user with
// the rooms, members and timeline events, all kept in memory. There is no server, no sync and no
// crypto engine; sync only records whether it was started, and while a started sync has stopped
// no event sent reaches the homeserver (see Room).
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

class Session(
    val myUserId: String,
    /** The homeserver's keys backups, by user. */
    keysBackups: MutableMap<String, org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService.Backup> = mutableMapOf()
) {

    private val rooms = linkedMapOf<String, Room>()
    private val ids = AtomicLong()
    private var syncing = false
    /** True once a started sync stopped (its service ended): the homeserver is out of reach until it starts again. */
    private var syncStopped = false
    private var backgroundSync = false
    private var filterPreset: FilterService.FilterPreset? = null

    /** Summaries of all rooms, sent again whenever a room changes. */
    val summariesSubject: BehaviorSubject<List<RoomSummary>> = BehaviorSubject.createDefault(emptyList())

    private val keysBackup = org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService(myUserId, keysBackups)

    fun getUserId(): String = myUserId

    /** The keys backup of the session. */
    fun keysBackupService(): org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService = keysBackup

    private val files = org.gallarel.android.sdk.api.session.file.FileService()

    /** The media file service of the session. */
    fun fileService(): org.gallarel.android.sdk.api.session.file.FileService = files

    fun nextId(): Long = ids.incrementAndGet()

    private val downloadStates = org.gallarel.android.sdk.api.session.content.ContentStateTracker()
    private val uploadStates = org.gallarel.android.sdk.api.session.content.DownloadStateRegistry()

    /** Download progress of media, by media url. */
    fun getContentStateTracker(): org.gallarel.android.sdk.api.session.content.ContentStateTracker = downloadStates

    /** Sending progress of attachments, by local event id. */
    fun getDownloadStateRegistry(): org.gallarel.android.sdk.api.session.content.DownloadStateRegistry = uploadStates

    /** Nothing to open: the stand-in keeps no store. */
    fun prepare() {}

    fun applyPreset(preset: FilterService.FilterPreset) {
        filterPreset = preset
    }

    @Synchronized
    fun isSyncing(): Boolean = syncing

    /** Whether events sent now reach the homeserver: not while a sync that ran has stopped. */
    @Synchronized
    fun canSend(): Boolean = !syncStopped

    @Synchronized
    fun startSync(fromForeground: Boolean) {
        syncing = true
        syncStopped = false
        backgroundSync = !fromForeground
    }

    @Synchronized
    fun stopSync() {
        syncStopped = syncing || syncStopped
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

    /** The event [eventId] of the room [roomId]; fails, like a request would, when either is unknown. */
    suspend fun getEvent(roomId: String, eventId: String): org.gallarel.android.sdk.api.session.events.model.Event =
        getRoom(roomId)?.getTimelineEvent(eventId)?.event ?: throw NoSuchElementException("Unknown event $eventId in $roomId")

    /** The push rule actions for [event]; the stand-in's only rule: events of other users notify. */
    fun getPushActions(event: org.gallarel.android.sdk.api.session.events.model.Event): List<org.gallarel.android.sdk.api.pushrules.Action> =
        if (event.senderId == myUserId) listOf(org.gallarel.android.sdk.api.pushrules.Action.DoNotNotify)
        else listOf(org.gallarel.android.sdk.api.pushrules.Action.Notify)

    /** The user [userId] as a member of one of the rooms; null when no room has them. */
    fun getUser(userId: String): org.gallarel.android.sdk.api.session.user.model.User? =
        getRooms().firstNotNullOfOrNull { room -> room.membersSubject.value?.firstOrNull { it.userId == userId } }
            ?.let { org.gallarel.android.sdk.api.session.user.model.User(it.userId, it.displayName, it.avatarUrl) }

    /**
     * Resolves content urls for thumbnails. The stand-in keeps no media, so only a url that is
     * already http(s) resolves, to itself.
     */
    fun contentUrlResolver(): org.gallarel.android.sdk.api.session.content.ContentUrlResolver =
        object : org.gallarel.android.sdk.api.session.content.ContentUrlResolver {
            override fun resolveThumbnail(
                contentUrl: String?, width: Int, height: Int,
                method: org.gallarel.android.sdk.api.session.content.ContentUrlResolver.ThumbnailMethod
            ): String? = contentUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
        }

    /** The parameters the session was opened with; the stand-in's device has no id. */
    fun getSessionParams(): SessionParams = SessionParams(null)

    private val pushRuleListeners = mutableListOf<org.gallarel.android.sdk.api.pushrules.PushRuleListener>()

    /** The stand-in has no sync, so no events reach the push rule listeners. */
    fun addPushRuleListener(listener: org.gallarel.android.sdk.api.pushrules.PushRuleListener) {
        synchronized(pushRuleListeners) { pushRuleListeners.add(listener) }
    }

    fun removePushRuleListener(listener: org.gallarel.android.sdk.api.pushrules.PushRuleListener) {
        synchronized(pushRuleListeners) { pushRuleListeners.remove(listener) }
    }

    /** The push rules are fixed in the stand-in (see getPushActions), so there is nothing to fetch. */
    fun fetchPushRules() {}

    /** Pushers added with addHttpPusher, by push key. */
    val pushers = linkedMapOf<String, List<Any?>>()

    /** Records the http pusher; there is no homeserver to tell. */
    @Synchronized
    fun addHttpPusher(
        pushkey: String, appId: String, profileTag: String, lang: String, appDisplayName: String,
        deviceDisplayName: String, url: String, append: Boolean, withEventIdOnly: Boolean
    ) {
        pushers[pushkey] = listOf(appId, profileTag, lang, appDisplayName, deviceDisplayName, url, append, withEventIdOnly)
    }

    fun close() {
        stopSync()
    }
}

/** The parameters a session was opened with. */
data class SessionParams(val deviceId: String?)
