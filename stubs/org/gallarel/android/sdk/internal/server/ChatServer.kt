// Stands in for the chat server (the homeserver the chat SDK talks to; it can't be had here): one
// server in memory for the whole process, shared by every session opened on it. It keeps the user
// accounts (display names), the rooms with their members, timelines and read markers, the room
// directory, the media uploaded to it, the users' key backups and the pushers. A change in a room reaches every open session
// at once, as their sync would bring it; an event that notifies a user (push rules: not their own
// message, an invite to them) goes to that user's syncing sessions' push rule listeners and, through
// each pusher the user's devices registered, to the device (the push stand-in hands it to the app).
// The company's stand-in server (stubs/server) starts it anew with its chat accounts; a colleague's
// side is played by a session opened for the colleague (openSession).
package org.gallarel.android.sdk.internal.server

import java.util.concurrent.atomic.AtomicLong
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomJoinRules
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoom

class ChatServer {

    /** A room as the server keeps it; read and changed under the server's lock. */
    class ServerRoom(
        val roomId: String,
        val name: String?,
        val isDirect: Boolean,
        val joinRules: RoomJoinRules,
        val visibility: RoomDirectoryVisibility
    ) {
        /** Oldest first. */
        val events = mutableListOf<Event>()
        val members = linkedMapOf<String, Membership>()
        /** For each user, how many events of the timeline they have read. */
        val readMarkers = mutableMapOf<String, Int>()
    }

    /** A pusher a device registered: the push key is the device's push token. */
    class Pusher(val pushKey: String, val appId: String, val url: String, val session: Session)

    private val ids = AtomicLong()
    private val displayNames = mutableMapOf<String, String>()
    private val rooms = linkedMapOf<String, ServerRoom>()
    private val sessions = mutableListOf<Session>()
    private val pushers = mutableListOf<Pusher>()

    /** The media uploaded to the server, by their url. */
    private val media = mutableMapOf<String, ByteArray>()

    /** Keeps [bytes] that [uploaderId] uploaded; returns their url, mxc://<the uploader's host>/<id>. */
    @Synchronized
    fun upload(uploaderId: String, bytes: ByteArray): String =
        (MEDIA_URL_PREFIX + uploaderId.substringAfter(':', "localhost") + "/" + nextId()).also { media[it] = bytes }

    /** The media at [url], or null for a url the server does not hold. */
    @Synchronized
    fun media(url: String): ByteArray? = media[url]

    /** The users' key backups, by user; they outlast a session. */
    val keysBackups = mutableMapOf<String, KeysBackupService.Backup>()

    /** Makes (or renames) the account of [userId], shown as [displayName]. */
    @Synchronized
    fun register(userId: String, displayName: String) {
        displayNames[userId] = displayName
    }

    /** The display name of the user's account, or null for a user the server does not know. */
    @Synchronized
    fun displayName(userId: String): String? = displayNames[userId]

    /** Opens a session for [userId] (a login); it sees what the server holds for that user. */
    fun openSession(userId: String): Session {
        val session = Session(userId, this)
        synchronized(this) { sessions.add(session) }
        session.refresh()
        return session
    }

    /** Forgets the session and the pushers its device registered (a sign-out). */
    fun closeSession(session: Session) {
        synchronized(this) {
            sessions.remove(session)
            pushers.removeAll { it.session === session }
        }
    }

    @Synchronized
    fun addPusher(pusher: Pusher) {
        pushers.removeAll { it.pushKey == pusher.pushKey && it.session.myUserId == pusher.session.myUserId }
        pushers.add(pusher)
    }

    fun nextId(): Long = ids.incrementAndGet()

    @Synchronized
    fun room(roomId: String): ServerRoom? = rooms[roomId]

    /** The rooms [userId] is or was in, or is invited to. */
    @Synchronized
    fun roomsOf(userId: String): List<ServerRoom> = rooms.values.filter { it.members.containsKey(userId) }

    /** Runs [read] under the server's lock, so the room's state can't change meanwhile. */
    fun <T> read(read: () -> T): T = synchronized(this) { read() }

    /** Creates a room as [creatorId]: its creation event, the creator's join, the invites. */
    fun createRoom(creatorId: String, params: CreateRoomParams): String {
        val public = params.preset == CreateRoomPreset.PRESET_PUBLIC_CHAT
        val room = ServerRoom(
            "!" + nextId() + ":" + creatorId.substringAfter(':', "localhost"),
            params.name,
            params.isDirect,
            if (public) RoomJoinRules.PUBLIC else RoomJoinRules.INVITE,
            params.visibility ?: if (public) RoomDirectoryVisibility.PUBLIC else RoomDirectoryVisibility.PRIVATE
        )
        synchronized(this) {
            rooms[room.roomId] = room
            append(room, creatorId, "m.room.create", mapOf("creator" to creatorId), null)
            setMembership(room, creatorId, creatorId, Membership.JOIN)
            params.name?.let { append(room, creatorId, "m.room.name", mapOf("name" to it), "") }
            params.invitedUserIds.forEach { setMembership(room, creatorId, it, Membership.INVITE) }
        }
        changed()
        return room.roomId
    }

    /**
     * Changes the membership of [userId] in the room, as [senderId] asks: joining needs an invite
     * or a room open to all (or an earlier join), leaving needs a membership.
     */
    fun changeMembership(roomId: String, senderId: String, userId: String, membership: Membership) {
        synchronized(this) {
            val room = rooms[roomId] ?: throw IllegalArgumentException("Unknown room $roomId")
            val current = room.members[userId] ?: Membership.NONE
            val allowed = when (membership) {
                Membership.JOIN -> current == Membership.INVITE || current == Membership.JOIN || room.joinRules == RoomJoinRules.PUBLIC
                Membership.LEAVE -> current != Membership.NONE
                Membership.INVITE -> room.members[senderId] == Membership.JOIN && current != Membership.JOIN
                else -> room.members[senderId] == Membership.JOIN
            }
            if (!allowed) throw SecurityException("$senderId may not set $userId to $membership in $roomId")
            setMembership(room, senderId, userId, membership)
        }
        changed()
    }

    /** Adds an event of [senderId] to the room's timeline; the sender has read it. */
    fun send(roomId: String, senderId: String, type: String, content: Map<String, Any?>, eventId: String? = null): Event {
        val event = synchronized(this) {
            val room = rooms[roomId] ?: throw IllegalArgumentException("Unknown room $roomId")
            if (room.members[senderId] != Membership.JOIN) throw SecurityException("$senderId is not in $roomId")
            append(room, senderId, type, content, null, eventId)
        }
        changed()
        return event
    }

    /** Sets the read marker of [userId] after the room's last event. */
    fun markAsRead(roomId: String, userId: String) {
        synchronized(this) {
            val room = rooms[roomId] ?: return
            room.readMarkers[userId] = room.events.size
        }
        changed()
    }

    /** The number of events after the user's read marker that notify them. */
    @Synchronized
    fun notificationCount(room: ServerRoom, userId: String): Int =
        room.events.drop(room.readMarkers[userId] ?: 0).count { notifies(it, userId) }

    /** The push rules: a message of someone else, or an invite to the user, notifies the user. */
    fun notifies(event: Event, userId: String): Boolean = event.senderId != userId && when (event.type) {
        "m.room.message", "m.room.encrypted" -> true
        "m.room.member" -> event.stateKey == userId && event.content?.get("membership") == "invite"
        else -> false
    }

    /** The rooms open to all that the room directory lists. */
    @Synchronized
    fun publicRooms(): List<PublicRoom> = rooms.values
        .filter { it.visibility == RoomDirectoryVisibility.PUBLIC }
        .map { room -> PublicRoom(room.roomId, room.name, null, room.members.values.count { it == Membership.JOIN }) }

    private fun setMembership(room: ServerRoom, senderId: String, userId: String, membership: Membership) {
        room.members[userId] = membership
        append(room, senderId, "m.room.member",
            mapOf("membership" to membership.name.lowercase(), "displayname" to (displayNames[userId] ?: localPart(userId))), userId)
    }

    private fun append(room: ServerRoom, senderId: String, type: String, content: Map<String, Any?>, stateKey: String?, eventId: String? = null): Event {
        val event = Event(
            type = type,
            eventId = eventId ?: "\$" + nextId() + ":" + senderId.substringAfter(':', "localhost"),
            content = content,
            originServerTs = System.currentTimeMillis(),
            senderId = senderId,
            roomId = room.roomId
        ).also { it.stateKey = stateKey }
        room.events.add(event)
        room.readMarkers[senderId] = room.events.size
        pending.add(event)
        return event
    }

    /** Events added and not yet handed to the sessions and pushers. */
    private val pending = mutableListOf<Event>()

    /** Tells every open session of the change, then the users the new events notify. */
    private fun changed() {
        val open: List<Session>
        val events: List<Event>
        val targets: List<Pusher>
        synchronized(this) {
            open = sessions.toList()
            events = pending.toList()
            pending.clear()
            targets = pushers.toList()
        }
        open.forEach { it.refresh() }
        for (event in events) {
            val eventRoom = room(event.roomId.orEmpty()) ?: continue
            val members = read { eventRoom.members.keys.toList() }
            for (userId in members) {
                if (!notifies(event, userId)) continue
                open.filter { it.myUserId == userId && it.isSyncing() }.forEach { it.onPushRuleMatched(event) }
                targets.filter { it.session.myUserId == userId }.forEach { pusher ->
                    // The push gateway at pusher.url hands the event's ids to the device's push service.
                    com.google.firebase.messaging.FirebaseMessaging.deliver(
                        pusher.pushKey,
                        mapOf("event_id" to event.eventId, "room_id" to eventRoom.roomId, "unread" to unreadCount(userId).toString())
                    )
                }
            }
        }
    }

    @Synchronized
    private fun unreadCount(userId: String): Int = roomsOf(userId).sumOf { notificationCount(it, userId) }

    companion object {
        /** The start of the urls of the server's media. */
        const val MEDIA_URL_PREFIX = "mxc://"

        @Volatile
        private var instance: ChatServer? = null

        /** The process's chat server (started on first use). */
        @JvmStatic
        fun get(): ChatServer = instance ?: synchronized(this) { instance ?: ChatServer().also { instance = it } }

        /** Starts the process's chat server anew, empty; sessions of the old one see no more changes. */
        @JvmStatic
        fun start(): ChatServer = synchronized(this) { ChatServer().also { instance = it } }

        /** The local part of a user id, the name of a user with no account. */
        @JvmStatic
        fun localPart(userId: String): String = userId.removePrefix("@").substringBefore(':')
    }
}
