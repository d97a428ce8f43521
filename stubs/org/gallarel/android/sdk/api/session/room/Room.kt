// Stands in for the chat SDK's Room (the SDK is in no registry): one room of the session, kept in
// memory. Sending appends the event to the room's timeline; nothing reaches a server.
package org.gallarel.android.sdk.api.session.room

import io.reactivex.subjects.BehaviorSubject
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.read.ReadService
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

    /** Appends an event written by the session's user and tells the observers. */
    fun addEvent(type: String, content: Map<String, Any?>): TimelineEvent {
        val snapshot: List<TimelineEvent>
        val observers: List<(List<TimelineEvent>) -> Unit>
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
            val sender = members[session.myUserId]
            event = TimelineEvent(
                root, events.size.toLong(), root.eventId, events.size,
                ChatUser(session.myUserId, sender?.displayName, true, sender?.avatarUrl)
            )
            events.add(event)
            snapshot = events.toList()
            observers = timelineObservers.toList()
        }
        eventsSubject.onNext(snapshot)
        observers.forEach { it(snapshot) }
        session.roomChanged(this)
        return event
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

    /** Events are sent at once, so there is never a failed one to send again. */
    fun resendTextMessage(event: TimelineEvent): Cancelable = NoOpCancellable

    fun resendMediaMessage(event: TimelineEvent): Cancelable = NoOpCancellable

    /** Events are sent at once, so there is no failed local echo to delete. */
    fun deleteFailedEcho(event: TimelineEvent) {}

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
