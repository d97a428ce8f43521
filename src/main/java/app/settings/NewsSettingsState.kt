package app.settings

import de.miritra.mapp.news.NewsCategory
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * Both fields start as Uninitialized; the category request replaces categories.
 */
data class NewsSettingsState(
    val categories: Async<List<NewsCategory>> = Uninitialized,
    val update: Async<Unit> = Uninitialized
) : MavericksState
