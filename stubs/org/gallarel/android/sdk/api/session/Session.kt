// Stands in for the chat SDK's Session (the SDK is in no registry): the logged-in chat user's view
// of the in-process chat server (internal/server/ChatServer): the rooms the user is in or invited
// to, their members and timelines, the room directory. The server tells the session of every change
// at once (as a running sync would bring it); the push rule listeners get the events that notify the
// user while the session's sync runs. There is no crypto engine; while a started sync has stopped
// no event sent reaches the server (see Room).
package org.gallarel.android.sdk.api.session

import io.reactivex.subjects.BehaviorSubject
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse
import org.gallarel.android.sdk.api.session.sync.FilterService
import org.gallarel.android.sdk.internal.server.ChatServer

class Session(
    val myUserId: String,
    /** The chat server the session was opened on. */
    val server: ChatServer
) {

    /** The session's views of the server's rooms, by id. */
    private val rooms = linkedMapOf<String, Room>()
    private var syncing = false
    /** True once a started sync stopped (its service ended): the homeserver is out of reach until it starts again. */
    private var syncStopped = false
    private var backgroundSync = false
    private var filterPreset: FilterService.FilterPreset? = null
    /** True once signed out: the server no longer tells the session of changes. */
    @Volatile
    private var closed = false

    /** Summaries of all rooms, sent again whenever a room changes. */
    val summariesSubject: BehaviorSubject<List<RoomSummary>> = BehaviorSubject.createDefault(emptyList())

    private val keysBackup = org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService(myUserId, server.keysBackups)

    fun getUserId(): String = myUserId

    /** The keys backup of the session. */
    fun keysBackupService(): org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService = keysBackup

    private val files = org.gallarel.android.sdk.api.session.file.FileService(server)

    /** The media file service of the session. */
    fun fileService(): org.gallarel.android.sdk.api.session.file.FileService = files

    fun nextId(): Long = server.nextId()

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

    /** The room [roomId] if the user is, was or is invited in it; else null. */
    @Synchronized
    fun getRoom(roomId: String): Room? {
        val known = server.room(roomId)?.let { room -> server.read { room.members.containsKey(myUserId) } } == true
        return if (known && !closed) rooms.getOrPut(roomId) { Room(this, roomId) } else null
    }

    @Synchronized
    fun getRooms(): List<Room> = if (closed) emptyList() else server.roomsOf(myUserId).map { getRoom(it.roomId)!! }

    /** The member [userId] of the room [roomId], or null when either is unknown. */
    fun getRoomMember(userId: String, roomId: String): RoomMemberSummary? =
        getRoom(roomId)?.membersSubject?.value?.firstOrNull { it.userId == userId }

    /** Sends the rooms' members, timelines and summaries as the server has them now. */
    @Synchronized
    fun refresh() {
        if (closed) return
        val views = getRooms()
        views.forEach { it.refresh() }
        summariesSubject.onNext(views.map { it.summary() })
    }

    /** A room's local state (a failed local echo) changed. */
    fun roomChanged(room: Room) {
        refresh()
    }

    /** Creates the room with the session's user joined and the invitees invited; returns its id. */
    fun createRoom(params: CreateRoomParams): String = server.createRoom(myUserId, params)

    /** Joins a room the user is invited to, or one open to all. */
    fun joinRoom(roomId: String, reason: String?) {
        server.changeMembership(roomId, myUserId, myUserId, Membership.JOIN)
    }

    /** Leaves a room, or rejects the invite to it. */
    fun leaveRoom(roomId: String, reason: String?) {
        server.changeMembership(roomId, myUserId, myUserId, Membership.LEAVE)
    }

    /** The rooms the server's directory lists. */
    suspend fun getPublicRooms(server: String?, params: PublicRoomsParams): PublicRoomsResponse =
        PublicRoomsResponse(this.server.publicRooms())

    suspend fun getRoomDirectoryVisibility(roomId: String): RoomDirectoryVisibility =
        server.room(roomId)?.visibility ?: RoomDirectoryVisibility.PRIVATE

    /** Drops the cached summaries; the server's state comes back as after a new initial sync. */
    fun clearCache() {
        summariesSubject.onNext(emptyList())
        refresh()
    }

    /** Stops the sync, drops the rooms and signs out of the server (its pushers go). */
    suspend fun signOut(signOutFromHomeserver: Boolean) {
        close()
        synchronized(this) { rooms.clear() }
        summariesSubject.onNext(emptyList())
    }

    /** Refreshes the access token with [password]; the stand-in has no token, so nothing changes. */
    suspend fun refreshToken(password: String) {}

    /** The event [eventId] of the room [roomId]; fails, like a request would, when either is unknown. */
    suspend fun getEvent(roomId: String, eventId: String): org.gallarel.android.sdk.api.session.events.model.Event =
        getRoom(roomId)?.getTimelineEvent(eventId)?.event ?: throw NoSuchElementException("Unknown event $eventId in $roomId")

    /** The push rule actions for [event]: the server's rules (others' messages, invites to the user) notify. */
    fun getPushActions(event: org.gallarel.android.sdk.api.session.events.model.Event): List<org.gallarel.android.sdk.api.pushrules.Action> =
        if (server.notifies(event, myUserId)) listOf(org.gallarel.android.sdk.api.pushrules.Action.Notify)
        else listOf(org.gallarel.android.sdk.api.pushrules.Action.DoNotNotify)

    /** The user [userId] with the display name of their account; null when the server knows no such user. */
    fun getUser(userId: String): org.gallarel.android.sdk.api.session.user.model.User? {
        val name = server.displayName(userId)
            ?: getRooms().firstNotNullOfOrNull { room -> room.membersSubject.value?.firstOrNull { it.userId == userId } }?.displayName
            ?: return null
        return org.gallarel.android.sdk.api.session.user.model.User(userId, name, null)
    }

    /**
     * Resolves content urls for thumbnails. The stand-in's server makes no thumbnails and serves
     * its media through the file service alone, so only a url that is already http(s) resolves, to itself.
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

    /** The listener gets the events that notify the user, while the session's sync runs. */
    fun addPushRuleListener(listener: org.gallarel.android.sdk.api.pushrules.PushRuleListener) {
        synchronized(pushRuleListeners) { pushRuleListeners.add(listener) }
    }

    fun removePushRuleListener(listener: org.gallarel.android.sdk.api.pushrules.PushRuleListener) {
        synchronized(pushRuleListeners) { pushRuleListeners.remove(listener) }
    }

    /** The push rules are fixed in the stand-in (see getPushActions), so there is nothing to fetch. */
    fun fetchPushRules() {}

    /** Called by the server for an event that notifies the user: the push rule listeners get it. */
    fun onPushRuleMatched(event: org.gallarel.android.sdk.api.session.events.model.Event) {
        val timelineEvent = getRoom(event.roomId.orEmpty())?.getTimelineEvent(event.eventId) ?: return
        val listeners = synchronized(pushRuleListeners) { pushRuleListeners.toList() }
        listeners.forEach { it.onEvents(listOf(timelineEvent)) }
    }

    /** Pushers added with addHttpPusher, by push key. */
    val pushers = linkedMapOf<String, List<Any?>>()

    /** Registers the http pusher with the server: the events that notify the user are pushed to [pushkey]. */
    @Synchronized
    fun addHttpPusher(
        pushkey: String, appId: String, profileTag: String, lang: String, appDisplayName: String,
        deviceDisplayName: String, url: String, append: Boolean, withEventIdOnly: Boolean
    ) {
        pushers[pushkey] = listOf(appId, profileTag, lang, appDisplayName, deviceDisplayName, url, append, withEventIdOnly)
        server.addPusher(ChatServer.Pusher(pushkey, appId, url, this))
    }

    fun close() {
        stopSync()
        closed = true
        server.closeSession(this)
    }
}

/** The parameters a session was opened with. */
data class SessionParams(val deviceId: String?)
