/*
 * Reducer for MvRx execute calls that writes the loading, success or failure of the category fetch
 * into the categories field of NewsSettingsState.
 */
package de.miritra.mapp.settings

import com.airbnb.mvrx.Async
import de.miritra.mapp.news.NewsCategory
import app.settings.NewsSettingsState

object NewsSettingsViewModelFindAllCategories1 :
    Function2<NewsSettingsState, Async<List<NewsCategory>>, NewsSettingsState> {

    override fun invoke(
        state: NewsSettingsState,
        async: Async<List<NewsCategory>>
    ): NewsSettingsState = state.copy(categories = async)
}
