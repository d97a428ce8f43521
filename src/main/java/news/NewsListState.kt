package news

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized
import java.util.UUID

/**
 * All defaults let the state be built without arguments.
 */
data class NewsListState(
    val news: Async<List<NewsListItem>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized,
    val markAsLiked: Async<UUID> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized
) : MavericksState
