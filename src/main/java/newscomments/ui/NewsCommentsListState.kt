/*
 * Holds one news item's comments as separately loaded top-level and sub-comment lists, plus
 * refresh status.
 */
package newscomments.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.newscomments.NewsComment
import java.util.UUID

data class NewsCommentsListState(
    val id: UUID,
    val topComments: Async<List<NewsComment>> = Uninitialized,
    val subComments: Async<List<NewsComment>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized
) : MavericksState {
    /**
     * Builds initial state from one id string.
     */
    constructor(idString: String) : this(UUID.fromString(idString))
}
