/*
 * Mavericks state for a news search; only the query is marked @PersistState, while the news, like
 * and client-module results start Uninitialized.
 */
package news

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import java.util.UUID

data class NewsSearchListState(
    @PersistState
    val query: String = "",
    val news: Async<List<NewsListItem>> = Uninitialized,
    val markAsLiked: Async<UUID> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized
) : MavericksState
