/*
 * Exposes the chat rooms of the current session as RxJava streams and one-shot operations. Each
 * instance method starts from sessionRepository.observeRooms(), which emits Optional sessions,
 * either directly or through getRoom, which narrows that stream to one room. Live queries use
 * switchMap or flatMap on that stream, while one-shot operations take a single emission with
 * firstOrError. Suspend SDK calls are bridged with rxSingle and rxCompletable, and callback SDK
 * calls go through executeRoomAction and runRoomAction. The companion holds the shared query
 * builders and session-level steps.
 */
package de.miritra.chat

import org.gallarel.android.sdk.api.session.room.send.UserDraft
import de.miritra.chat.format.DisplayableEventFormatter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.members.roomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoom
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.api.util.Optional
import org.gallarel.android.sdk.rx.completableBuilder
import org.gallarel.android.sdk.rx.rx
import org.gallarel.android.sdk.rx.unwrap
import repository.ChatRoomItem
import app.room.RoomService
import app.room.RoomActions

/**
 * Implements RoomService on top of RoomActions, and hands chatMessageFormatter to every
 * ChatRoomItem that getRooms builds.
 */
class ChatRoomRepositoryImpl(
    private val sessionRepository: RoomActions,
    @JvmField val chatMessageFormatter: DisplayableEventFormatter,
) : RoomService {

    // Initial timeline size of 30 events, without read receipts
    @JvmField val timelineSettings = TimelineSettings(30, false)

    override fun getRoom(id: String): Observable<Optional<Room>> {
        // Emits on every session emission, not only when the room changes; the Optional is empty
        // both when there is no session and when the session has no room with this id.
        return sessionRepository
            .observeRooms()
            .map { session -> Optional.from(session.getOrNull()?.getRoom(id)) }
    }

    override fun getTimeline(roomId: String): Single<Timeline> {
        // unwrap drops empty Optionals, so firstOrError waits for the first present room and
        // errors only if the stream completes before one appears.
        return getRoom(roomId)
            .unwrap()
            .firstOrError()
            .map { room -> room.createTimeline(null, timelineSettings) }
    }

    override fun getRooms(): Observable<List<ChatRoomItem>> {
        // switchMap drops the previous session's summary subscription when a new session arrives;
        // with no session the stream emits an empty list.
        return sessionRepository
            .observeRooms()
            .switchMap { session ->
                val query = roomSummaryQueryParams(allRoomsQuery)
                // The debounce below keeps only the last list of a burst: lists at 0, 100 and 250
                // ms yield one emission near 550 ms.
                session.getOrNull()?.rx()?.liveRoomSummaries(query) ?: Observable.just(emptyList())
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { summaries -> summaries.map { summary -> ChatRoomItem(summary, chatMessageFormatter) } }
    }

    override fun markAsRead(
        roomId: String,
        params: ReadService.MarkAsReadParams,
    ): Completable {
        // Takes the first emission without unwrapping, so an absent room makes this complete at
        // once without marking anything.
        return getRoom(roomId)
            .firstOrError()
            .flatMapCompletable { optionalRoom ->
                optionalRoom.getOrNull()
                    ?.let { room -> rxCompletable { room.markAsRead(params) } }
                    ?: Completable.complete()
            }
    }

    override fun getPublicRooms(): Single<List<PublicRoom>> {
        // A response whose chunk is null becomes an empty list.
        return sessionRepository
            .observeRooms()
            .unwrap()
            .firstOrError()
            .flatMap { session ->
                publicRooms(session)
                    .map { response -> response.chunk.orEmpty() }
            }
    }

    // Runs a callback based action on the room; completes without action when the room is unknown
    fun executeRoomAction(
        roomId: String,
        action: (Room, MatrixCallback<Unit>) -> Cancelable,
    ): Completable {
        // filter turns the Single into a Maybe, and an empty Maybe makes flatMapCompletable
        // complete without running the action.
        return getRoom(roomId)
            .firstOrError()
            .filter { it.hasValue() }
            .flatMapCompletable { optionalRoom ->
                runRoomAction(optionalRoom.get(), action)
            }
    }

    /** forgetRoom's body joins the room. */
    override fun joinRoom(roomId: String, reason: String?): Completable = forgetRoom(roomId, reason)

    override fun forgetRoom(
        roomId: String,
        reason: String?,
    ): Completable {
        // Wraps the session's rx facade in an Optional; when no session is present, the filter
        // empties the Maybe and nothing is joined.
        return sessionRepository
            .observeRooms()
            .map { session -> Optional.from(session.getOrNull()?.rx()) }
            .firstOrError()
            .filter { it.hasValue() }
            .flatMapCompletable { rxSession -> rxSession.get().joinRoom(roomId, reason) }
    }

    override fun getRoomEvents(roomId: String): Observable<List<UserDraft>> {
        // Subscribes to the drafts of the first present room and keeps following them afterwards.
        return getRoom(roomId)
            .unwrap()
            .firstOrError()
            .flatMapObservable { room -> room.rx().liveDrafts() }
    }

    override fun getTotalNotificationCount(): Observable<Int> {
        // The same pipeline as getRooms, but it reduces each list to one number instead of mapping
        // it to items.
        return sessionRepository
            .observeRooms()
            .switchMap { session ->
                val query = roomSummaryQueryParams(allRoomsQuery)
                // Summaries with notification counts 2, 0 and 5 give 7; an empty list gives 0.
                session.getOrNull()?.rx()?.liveRoomSummaries(query) ?: Observable.just(emptyList())
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { roomsSummaries -> roomsSummaries.sumOf { it.notificationCount } }
    }

    override fun sendMediaMessage(
        roomId: String,
        attachments: List<ContentAttachmentData>,
        compressBeforeSending: Boolean,
    ): Completable {
        // The callback is signalled as soon as sendMedias returns, so the Completable completes
        // then; setOf(roomId) passes this room as the only target.
        return executeRoomAction(roomId) { room, callback ->
            room.sendMedias(attachments, compressBeforeSending, setOf(roomId)).also { callback.onSuccess(Unit) }
        }
    }

    override fun getRoomInfo(id: String): Observable<RoomSummary> {
        // Follows the live summary of the room; unwrap drops empty values, so nothing is emitted
        // while no summary exists.
        return sessionRepository
            .observeRooms()
            .unwrap()
            .flatMap { session -> session.rx().liveRoomSummary(id).unwrap() }
    }

    override fun resendMediaMessage(
        roomId: String,
        event: TimelineEvent,
    ): Completable {
        // Completes once resendMediaMessage has returned, the same pattern as sendMediaMessage.
        return executeRoomAction(roomId) { room, callback ->
            room.resendMediaMessage(event).also { callback.onSuccess(Unit) }
        }
    }

    override fun sendTextMessage(
        roomId: String,
        message: String,
    ): Completable {
        // Completes once sendTextMessage has returned.
        return executeRoomAction(roomId) { room, callback ->
            room.sendTextMessage(message).also { callback.onSuccess(Unit) }
        }
    }

    override fun updateNotificationState(
        roomId: String,
        event: TimelineEvent,
    ): Completable {
        // Deletes the failed local echo of the event; fromAction runs the deletion only when the
        // Completable is subscribed.
        return getRoom(roomId)
            .unwrap()
            .firstOrError()
            .flatMapCompletable { room -> Completable.fromAction { room.deleteFailedEcho(event) } }
    }

    override fun getRoomMembers(roomId: String): Observable<List<RoomMemberSummary>> {
        // Each new room emission replaces the member subscription through switchMap, using
        // activeMembersQuery from the companion.
        return getRoom(roomId)
            .unwrap()
            .switchMap { room ->
                val query = roomMemberQueryParams(activeMembersQuery)
                room.rx().liveRoomMembers(query)
            }
    }

    override fun leaveRoom(
        roomId: String,
        reason: String?,
    ): Completable {
        // Same shape as markAsRead: an absent room completes without leaving.
        return getRoom(roomId)
            .firstOrError()
            .flatMapCompletable { optionalRoom ->
                optionalRoom.getOrNull()
                    ?.let { room -> rxCompletable { room.leave(reason) } }
                    ?: Completable.complete()
            }
    }

    override fun createDirectRoom(otherUserId: String): Single<String> {
        // The Single emits the String that the session's createRoom yields for these params.
        val params = CreateRoomParams()
            .apply {
                // The other user is the only invitee, and isDirect marks the room as a direct
                // chat.
                invitedUserIds.add(otherUserId)
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT
                isDirect = true
                // Sets the room's encryption algorithm to the Megolm identifier.
                algorithm = "m.megolm.v1.aes-sha2"
                // Keep the room on this homeserver only
                creationContent["m.federate"] = false
            }
        return sessionRepository
            .observeRooms()
            .unwrap()
            .firstOrError()
            .flatMap { session -> session.rx().createRoom(params) }
    }

    override fun isRoomPublic(roomId: String): Single<Boolean> {
        // Every visibility other than PUBLIC maps to false.
        return sessionRepository
            .observeRooms()
            .unwrap()
            .firstOrError()
            .flatMap { session ->
                roomDirectoryVisibility(session, roomId)
                    .map { visibility -> visibility == RoomDirectoryVisibility.PUBLIC }
            }
    }

    override fun resendTextMessage(
        roomId: String,
        event: TimelineEvent,
    ): Completable {
        // Completes once resendTextMessage has returned.
        return executeRoomAction(roomId) { room, callback -> room.resendTextMessage(event).also { callback.onSuccess(Unit) } }
    }

    override fun getMembership(roomId: String, eventId: String): Observable<TimelineEvent> {
        // Follows the one event in the first present room; unwrap drops empty values, so nothing
        // is emitted while the event is absent.
        return getRoom(roomId)
            .unwrap()
            .firstOrError()
            .flatMapObservable { room -> room.rx().liveTimelineEvent(eventId).unwrap() }
    }

    /**
     * The steps of the methods above that only need the session or the room, for the merged
     * callback classes that run them on a session or room they already hold.
     */
    companion object {
        /** The room summary query of getRooms and getTotalNotificationCount: every room. */
        @JvmField
        val allRoomsQuery: RoomSummaryQueryParams.() -> Unit = { }

        /** The member query of getRoomMembers: active members, whatever their display name. */
        @JvmField
        val activeMembersQuery: RoomMemberQueryParams.() -> Unit = {
            displayName = QueryStringValue.NoCondition
            memberships = Membership.activeMemberships()
        }

        /** The directory visibility of the room, as isRoomPublic reads it. */
        @JvmStatic
        fun roomDirectoryVisibility(session: Session, roomId: String): Single<RoomDirectoryVisibility> =
            rxSingle { session.getRoomDirectoryVisibility(roomId) }

        /** The public rooms response of the session's homeserver, as getPublicRooms reads it. */
        @JvmStatic
        fun publicRooms(session: Session) = rxSingle { session.getPublicRooms(null, PublicRoomsParams()) }

        /**
         * Runs a callback based action on the room. The Completable is driven by the
         * MatrixCallback that completableBuilder hands to the action.
         */
        @JvmStatic
        fun runRoomAction(room: Room, action: (Room, MatrixCallback<Unit>) -> Cancelable): Completable =
            completableBuilder<Unit> { action(room, it) }
    }
}
