/*
 * Holds the Mavericks state for creating a board post: each background operation is an Async that
 * starts Uninitialized, while the picked images sit in a plain mutable list. postId stays null
 * unless the state is built from a string id.
 */
package app.ixrotor

import android.content.Intent
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.io.File
import java.util.UUID

data class BoardPostCreateState(
    val postId: UUID? = null,
    val createdPersonalPost: Async<CreatedPersonalPost> = Uninitialized,
    val create: Async<Unit> = Uninitialized,
    val imagePick: Async<Pair<List<Intent>, File>> = Uninitialized,
    val imageCreate: Async<Unit> = Uninitialized,
    val boards: Async<List<BoardListItem>> = Uninitialized,
    val imageAttachments: MutableList<ImageAttachment> = mutableListOf(),
    val isPostExpired: Async<Boolean> = Uninitialized,
    val hasPersonalPosts: Async<Boolean> = Uninitialized
) : MavericksState {
    /**
     * Builds the state from a string id; UUID.fromString throws IllegalArgumentException when the
     * string is not a valid UUID.
     */
    constructor(postId: String) : this(UUID.fromString(postId))
}
