// Stands in for the chat SDK's Rx bindings (the SDK is in no registry): Rx streams over the
// in-memory session and rooms.
package org.gallarel.android.sdk.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.api.util.NoOpCancellable
import org.gallarel.android.sdk.api.util.Optional

class RxSession(val session: Session) {

    fun liveRoomSummaries(query: RoomSummaryQueryParams): Observable<List<RoomSummary>> =
        session.summariesSubject.map { summaries ->
            summaries.filter { query.roomId.matches(it.roomId) && it.membership in query.memberships }
        }

    fun liveRoomSummary(roomId: String): Observable<Optional<RoomSummary>> =
        session.summariesSubject.map { summaries -> Optional.from(summaries.firstOrNull { it.roomId == roomId }) }

    fun joinRoom(roomId: String, reason: String?): Completable =
        Completable.fromAction { session.joinRoom(roomId, reason) }

    fun createRoom(params: CreateRoomParams): Single<String> =
        Single.fromCallable { session.createRoom(params) }

    /** The profile of the user as the homeserver gives it: "displayname" and "avatar_url". */
    fun getProfileInfo(userId: String): Single<Map<String, Any?>> =
        Single.fromCallable {
            val user = session.getUser(userId)
            mapOf("displayname" to user?.displayName, "avatar_url" to user?.avatarUrl)
        }
}

class RxRoom(val room: Room) {

    fun liveDrafts(): Observable<List<UserDraft>> = room.draftsSubject

    fun liveRoomMembers(query: RoomMemberQueryParams): Observable<List<RoomMemberSummary>> =
        room.membersSubject.map { members ->
            members.filter { query.displayName.matches(it.displayName) && it.membership in query.memberships }
        }

    fun liveTimelineEvent(eventId: String): Observable<Optional<TimelineEvent>> =
        room.eventsSubject.map { Optional.from(room.getTimelineEvent(eventId)) }

    fun liveRoomSummary(): Observable<Optional<RoomSummary>> = RxSession(room.session).liveRoomSummary(room.roomId)
}

fun Session.rx(): RxSession = RxSession(this)

fun Room.rx(): RxRoom = RxRoom(this)

/** Drops the empty values and passes the others on unwrapped. */
fun <T : Any> Observable<Optional<T>>.unwrap(): Observable<T> =
    filter { it.hasValue() }.map { it.get() }

/** A Completable that runs the action on subscribe and ends when the action's callback is called. */
fun <T> completableBuilder(builder: (MatrixCallback<T>) -> Cancelable): Completable =
    Completable.create { emitter ->
        val cancelable = builder(object : MatrixCallback<T> {
            override fun onSuccess(data: T) {
                emitter.onComplete()
            }

            override fun onFailure(failure: Throwable) {
                emitter.tryOnError(failure)
            }
        })
        // The stand-in's operations finish before they return their handle, so the action is
        // done once it hands back the finished handle, whether or not it used the callback.
        if (cancelable === NoOpCancellable) {
            emitter.onComplete()
        } else {
            emitter.setCancellable { cancelable.cancel() }
        }
    }
