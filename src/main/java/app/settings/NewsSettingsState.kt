package app.settings

import de.miritra.mapp.news.NewsCategory
import app.mvrx.b_2
import app.mvrx.d0_2
import app.mvrx.i_2
import app.version.e_2

/**
 * Both fields start as d0_2; the category request replaces categories.
 */
data class NewsSettingsState(
    val categories: b_2<List<NewsCategory>> = d0_2,
    val update: b_2<e_2> = d0_2
) : i_2
