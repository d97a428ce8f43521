// Stands in for the chat SDK's Room (the SDK is in no registry): one room of the session, kept in
// memory. Sending appends the event to the room's timeline; nothing reaches a server. A send fails
// (a local echo left UNDELIVERED) while the session's sync has stopped.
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

class Room(
    val session: Session,
    val roomId: String,
    var name: String,
    val isDirect: Boolean
) {
    /** Oldest event first. */
    private val events = mutableListOf<TimelineEvent>()
    private val members = linkedMapOf<String, RoomMemberSummary>()
    private var unread = 0
    private val timelineObservers = mutableListOf<(List<TimelineEvent>) -> Unit>()

    val membersSubject: BehaviorSubject<List<RoomMemberSummary>> = BehaviorSubject.createDefault(emptyList())
    val eventsSubject: BehaviorSubject<List<TimelineEvent>> = BehaviorSubject.createDefault(emptyList())
    val draftsSubject: BehaviorSubject<List<UserDraft>> = BehaviorSubject.createDefault(emptyList())

    @Synchronized
    fun timelineEvents(): List<TimelineEvent> = events.toList()

    @Synchronized
    fun membership(): Membership = members[session.myUserId]?.membership ?: Membership.NONE

    @Synchronized
    fun setMembership(userId: String, membership: Membership) {
        val old = members[userId]
        members[userId] = old?.copy(membership = membership) ?: RoomMemberSummary(membership, userId, userId.removePrefix("@").substringBefore(':'))
        membersSubject.onNext(members.values.toList())
        session.roomChanged(this)
    }

    @Synchronized
    fun summary(): RoomSummary = RoomSummary(
        roomId = roomId,
        displayName = name,
        avatarUrl = "",
        isDirect = isDirect,
        hasUnreadMessages = unread > 0,
        latestPreviewableEvent = events.lastOrNull(),
        membership = membership(),
        otherMemberIds = members.values.filter { it.userId != session.myUserId && it.membership in Membership.activeMemberships() }.map { it.userId },
        notificationCount = unread,
        typingUsers = emptyList()
    )

    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline = Timeline(this, settings)

    fun addTimelineObserver(observer: (List<TimelineEvent>) -> Unit) {
        synchronized(this) { timelineObservers.add(observer) }
    }

    fun removeTimelineObserver(observer: (List<TimelineEvent>) -> Unit) {
        synchronized(this) { timelineObservers.remove(observer) }
    }

    /**
     * Appends an event written by the session's user and tells the observers. While the session
     * cannot reach the homeserver the event stays a failed local echo (UNDELIVERED).
     */
    fun addEvent(type: String, content: Map<String, Any?>): TimelineEvent {
        val event: TimelineEvent
        synchronized(this) {
            val root = Event(
                type = type,
                eventId = "\$local" + session.nextId(),
                content = content,
                originServerTs = System.currentTimeMillis(),
                senderId = session.myUserId,
                roomId = roomId
            )
            if (!session.canSend()) root.sendState = SendState.UNDELIVERED
            val sender = members[session.myUserId]
            event = TimelineEvent(
                root, events.size.toLong(), root.eventId, events.size,
                ChatUser(session.myUserId, sender?.displayName, true, sender?.avatarUrl)
            )
            events.add(event)
        }
        timelineChanged()
        return event
    }

    /** Tells the observers and the session the timeline as it is now. */
    private fun timelineChanged() {
        val snapshot: List<TimelineEvent>
        val observers: List<(List<TimelineEvent>) -> Unit>
        synchronized(this) {
            snapshot = events.toList()
            observers = timelineObservers.toList()
        }
        eventsSubject.onNext(snapshot)
        observers.forEach { it(snapshot) }
        session.roomChanged(this)
    }

    @Synchronized
    fun getTimelineEvent(eventId: String): TimelineEvent? = events.firstOrNull { it.eventId == eventId }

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
            event.event.sendState = SendState.SYNCED
            timelineChanged()
        }
        return NoOpCancellable
    }

    fun resendMediaMessage(event: TimelineEvent): Cancelable = resendTextMessage(event)

    /** Removes a failed local echo from the timeline; sent events stay. */
    fun deleteFailedEcho(event: TimelineEvent) {
        val removed = synchronized(this) { event.event.sendState.hasFailed() && events.removeAll { it.eventId == event.eventId } }
        if (removed) timelineChanged()
    }

    suspend fun markAsRead(params: ReadService.MarkAsReadParams) {
        synchronized(this) { unread = 0 }
        session.roomChanged(this)
    }

    suspend fun join(reason: String?) {
        setMembership(session.myUserId, Membership.JOIN)
    }

    suspend fun leave(reason: String?) {
        setMembership(session.myUserId, Membership.LEAVE)
    }
}
