// Stands in for the chat SDK's Room (the SDK is in no registry): one room of the in-process chat
// server as the session's user sees it: its timeline, members and summary (name, unread count).
// Sending posts the event to the server, which all the room's members see, with its attachment
// uploaded to the server; a send fails (a local echo left UNDELIVERED, seen by this session alone,
// its attachment still the local uri) while the session's sync has stopped.
package org.gallarel.android.sdk.api.session.room

import io.reactivex.subjects.BehaviorSubject
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import org.gallarel.android.sdk.api.session.room.sender.ChatUser
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.api.util.NoOpCancellable
import org.gallarel.android.sdk.internal.server.ChatServer

class Room(
    val session: Session,
    val roomId: String
) {
    private val server: ChatServer = session.server
    private val serverRoom: ChatServer.ServerRoom = server.room(roomId)!!

    /** Events sent while the server was out of reach, oldest first; only this session has them. */
    private val localEchoes = mutableListOf<TimelineEvent>()
    private val timelineObservers = mutableListOf<(List<TimelineEvent>) -> Unit>()

    val membersSubject: BehaviorSubject<List<RoomMemberSummary>> = BehaviorSubject.createDefault(emptyList())
    val eventsSubject: BehaviorSubject<List<TimelineEvent>> = BehaviorSubject.createDefault(emptyList())
    val draftsSubject: BehaviorSubject<List<UserDraft>> = BehaviorSubject.createDefault(emptyList())

    init {
        membersSubject.onNext(members())
        eventsSubject.onNext(timelineEvents())
    }

    val isDirect: Boolean get() = serverRoom.isDirect

    /** The room's name; a room with none is called by its other members' display names. */
    val name: String
        get() = server.read {
            serverRoom.name ?: serverRoom.members
                .filter { (userId, membership) -> userId != session.myUserId && (isDirect || membership in Membership.activeMemberships()) }
                .keys.joinToString(", ") { nameOf(it) }
                .ifEmpty { roomId }
        }

    private fun nameOf(userId: String): String = server.displayName(userId) ?: ChatServer.localPart(userId)

    private fun sender(userId: String): ChatUser = ChatUser(userId, nameOf(userId), true, null)

    /** The server's events, then the local echoes. */
    fun timelineEvents(): List<TimelineEvent> {
        val events = server.read { serverRoom.events.toList() }
        val echoes = synchronized(this) { localEchoes.toList() }
        return events.mapIndexed { index, event ->
            TimelineEvent(event, index.toLong(), event.eventId, index, sender(event.senderId.orEmpty()))
        } + echoes
    }

    fun membership(): Membership = server.read { serverRoom.members[session.myUserId] } ?: Membership.NONE

    private fun members(): List<RoomMemberSummary> = server.read {
        serverRoom.members.map { (userId, membership) -> RoomMemberSummary(membership, userId, nameOf(userId)) }
    }

    fun summary(): RoomSummary {
        val events = timelineEvents()
        val unread = server.notificationCount(serverRoom, session.myUserId)
        return RoomSummary(
            roomId = roomId,
            displayName = name,
            avatarUrl = "",
            isDirect = isDirect,
            hasUnreadMessages = unread > 0,
            // The room list shows the last message; a room with none, its last event.
            latestPreviewableEvent = events.lastOrNull { it.event.getClearType() == "m.room.message" } ?: events.lastOrNull(),
            membership = membership(),
            otherMemberIds = members().filter { it.userId != session.myUserId && it.membership in Membership.activeMemberships() }.map { it.userId },
            notificationCount = unread,
            typingUsers = emptyList()
        ).also { it.joinRules = serverRoom.joinRules }
    }

    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline = Timeline(this, settings)

    fun addTimelineObserver(observer: (List<TimelineEvent>) -> Unit) {
        synchronized(this) { timelineObservers.add(observer) }
    }

    fun removeTimelineObserver(observer: (List<TimelineEvent>) -> Unit) {
        synchronized(this) { timelineObservers.remove(observer) }
    }

    /** Tells the observers the members and the timeline as they are now. */
    fun refresh() {
        val members = members()
        if (members != membersSubject.value) membersSubject.onNext(members)
        val snapshot = timelineEvents()
        if (snapshot == eventsSubject.value) return
        val observers = synchronized(this) { timelineObservers.toList() }
        eventsSubject.onNext(snapshot)
        observers.forEach { it(snapshot) }
    }

    /**
     * Sends an event of the session's user to the server, its attachment uploaded. While the session
     * cannot reach it the event stays a failed local echo (UNDELIVERED).
     */
    fun addEvent(type: String, content: Map<String, Any?>): TimelineEvent {
        if (session.canSend()) {
            val event = server.send(roomId, session.myUserId, type, uploaded(content))
            return getTimelineEvent(event.eventId)!!
        }
        val root = Event(
            type = type,
            eventId = "\$local" + session.nextId(),
            content = content,
            originServerTs = System.currentTimeMillis(),
            senderId = session.myUserId,
            roomId = roomId
        )
        root.sendState = SendState.UNDELIVERED
        val echo = TimelineEvent(root, -1L, root.eventId, -1, sender(session.myUserId))
        synchronized(this) { localEchoes.add(echo) }
        session.roomChanged(this)
        return echo
    }

    /**
     * [content] with its attachment uploaded to the server: the bytes at its local url (file: or
     * content:), read through the ContentResolver, become the server's media under a url of its own.
     */
    private fun uploaded(content: Map<String, Any?>): Map<String, Any?> {
        val url = content["url"] as? String ?: return content
        if (url.startsWith(ChatServer.MEDIA_URL_PREFIX)) return content
        val context = session.fileService().context ?: throw IllegalStateException("No context to read $url with")
        val bytes = context.contentResolver.openInputStream(android.net.Uri.parse(url))!!.use { it.readBytes() }
        return content + ("url" to server.upload(session.myUserId, bytes))
    }

    fun getTimelineEvent(eventId: String): TimelineEvent? = timelineEvents().firstOrNull { it.eventId == eventId }

    fun sendTextMessage(text: CharSequence): Cancelable {
        addEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to text.toString()))
        return NoOpCancellable
    }

    fun sendMedias(attachments: List<ContentAttachmentData>, compressBeforeSending: Boolean, roomIds: Set<String>): Cancelable {
        for (attachment in attachments) {
            val msgType = when (attachment.type) {
                ContentAttachmentData.Type.IMAGE -> "m.image"
                ContentAttachmentData.Type.VIDEO -> "m.video"
                ContentAttachmentData.Type.AUDIO -> "m.audio"
                ContentAttachmentData.Type.FILE -> "m.file"
            }
            addEvent(
                "m.room.message",
                mapOf(
                    "msgtype" to msgType,
                    "body" to (attachment.name ?: attachment.queryUri.lastPathSegment ?: ""),
                    "url" to attachment.queryUri.toString(),
                    "info" to mapOf("mimetype" to attachment.mimeType, "size" to attachment.size)
                )
            )
        }
        return NoOpCancellable
    }

    /** Sends a failed local echo again; it fails again while the session cannot reach the homeserver. */
    fun resendTextMessage(event: TimelineEvent): Cancelable {
        if (event.event.sendState.hasFailed() && session.canSend()) {
            synchronized(this) { localEchoes.removeAll { it.eventId == event.eventId } }
            server.send(roomId, session.myUserId, event.event.type, uploaded(event.event.content.orEmpty()), event.eventId)
        }
        return NoOpCancellable
    }

    fun resendMediaMessage(event: TimelineEvent): Cancelable = resendTextMessage(event)

    /** Removes a failed local echo from the timeline; sent events stay. */
    fun deleteFailedEcho(event: TimelineEvent) {
        val removed = synchronized(this) { event.event.sendState.hasFailed() && localEchoes.removeAll { it.eventId == event.eventId } }
        if (removed) session.roomChanged(this)
    }

    /** Sets the user's read marker after the last event: the room's unread count goes to 0. */
    suspend fun markAsRead(params: ReadService.MarkAsReadParams) {
        server.markAsRead(roomId, session.myUserId)
    }

    suspend fun join(reason: String?) {
        session.joinRoom(roomId, reason)
    }

    suspend fun leave(reason: String?) {
        session.leaveRoom(roomId, reason)
    }
}
