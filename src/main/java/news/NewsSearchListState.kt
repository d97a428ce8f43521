package news

import app.mvrx.b_2
import app.mvrx.d0_2
import app.mvrx.i_2
import app.mvrx.x_2
import java.util.UUID

/**
 * Every field has a default, so the state can be built with no arguments.
 */
data class NewsSearchListState(
    @x_2
    val query: String = "",
    val news: b_2<List<NewsItem>> = d0_2,
    val markAsLiked: b_2<UUID> = d0_2,
    val clientModules: b_2<List<String>> = d0_2
) : i_2
