/*
 * Turns a suspending operation on a room into a single-method interface, so it can be passed as a
 * lambda and later run as a coroutine body.
 */
package app.chat.action

import kotlinx.coroutines.CoroutineScope
import org.gallarel.android.sdk.api.session.room.Room

/**
 * A room action written as a suspending call on the room. SwitchMapper (case 4) runs it as a
 * Completable on the room found for an id, and completes at once when there is no such room.
 */
fun interface SuspendRoomAction {
    suspend fun run(room: Room)
}

/** The coroutine that rxCompletable runs for this action: the action on [room]. */
fun SuspendRoomAction.onRoom(room: Room): suspend CoroutineScope.() -> Unit = { run(room) }
