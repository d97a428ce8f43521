/*
 * Mavericks state for the news list: the loaded entries, plus Async results for refresh, liking
 * (holding the entry id) and client modules.
 */
package news

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.util.UUID

data class NewsListState(
    val news: Async<List<NewsListItem>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized,
    val markAsLiked: Async<UUID> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized
) : MavericksState
