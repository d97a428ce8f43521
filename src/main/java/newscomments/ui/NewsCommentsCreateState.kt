/*
 * Holds the state of a comment-writing screen: the target news item, optional reply and edit
 * comment ids, and the async status of loading the reply target, creating and editing.
 */
package newscomments.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.newscomments.NewsComment
import java.util.UUID

data class NewsCommentsCreateState(
    val newsId: UUID,
    val replyCommentId: UUID?,
    val editCommentId: UUID?,
    val replyComment: Async<NewsComment> = Uninitialized,
    val create: Async<Unit> = Uninitialized,
    val edit: Async<Unit> = Uninitialized,
) : MavericksState {
    /**
     * Parses the argument array by index: 0 news, 1 reply, 2 edit; malformed text makes
     * UUID.fromString throw.
     */
    constructor(ids: Array<String>) : this(
        newsId = UUID.fromString(ids[0]),
        replyCommentId = ids[1]?.let { UUID.fromString(it) },
        editCommentId = ids[2]?.let { UUID.fromString(it) }
    )
}
