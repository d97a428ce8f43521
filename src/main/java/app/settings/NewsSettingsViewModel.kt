/*
 * Loads news categories from the repository into NewsSettingsState and forwards changes to
 * category subscriptions. Construction starts the category request at once. Subscribe and
 * unsubscribe calls run their repository requests through execute, each with its own reducer
 * object.
 */
package app.settings

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.settings.NewsSettingsViewModelSubscribeCategory1
import de.miritra.mapp.settings.NewsSettingsViewModelUnsubscribeCategory1
import news.NewsRepository
import viewmodel.ReflectionViewModelFactory
import java.util.UUID

class NewsSettingsViewModel(
    state: NewsSettingsState,
    private val repository: NewsRepository
) : BaseMvRxViewModel<NewsSettingsState>(state) {
    init {
        findAllCategories()
    }

    fun findAllCategories() {
        // Each Async value that execute reports, Loading first and then Success or Fail, is copied
        // into categories, so calling this again overwrites the previous list.
        repository.getCategories().execute { copy(categories = it) }
    }

    fun subscribeCategory(categoryId: UUID) {
        repository.subscribeCategory(categoryId).execute(NewsSettingsViewModelSubscribeCategory1)
    }

    fun unsubscribeCategory(categoryId: UUID) {
        repository.unsubscribeCategory(categoryId).execute(NewsSettingsViewModelUnsubscribeCategory1)
    }

    companion object Factory : MavericksViewModelFactory<NewsSettingsViewModel, NewsSettingsState> by
    ReflectionViewModelFactory<NewsSettingsViewModel, NewsSettingsState>(NewsSettingsViewModel::class.java)
}
