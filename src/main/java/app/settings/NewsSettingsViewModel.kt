package app.settings

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import news.NewsRepository
import viewmodel.ReflectionViewModelFactory

class NewsSettingsViewModel(
    state: NewsSettingsState,
    private val repository: NewsRepository
) : BaseMvRxViewModel<NewsSettingsState>(state) {
    init {
        // Categories are requested once, at construction; each result is copied into categories.
        findAllCategories()
    }

    private fun findAllCategories() {
        repository.getCategories().execute { copy(categories = it) }
    }

    /**
     * Instances are built by reflection from the view model class.
     */
    companion object Factory : MavericksViewModelFactory<NewsSettingsViewModel, NewsSettingsState> by
    ReflectionViewModelFactory<NewsSettingsViewModel, NewsSettingsState>(NewsSettingsViewModel::class.java)
}
