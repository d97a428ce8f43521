package de.miritra.mapp.news

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import viewmodel.ReflectionViewModelFactory
import news.NewsRepository
import news.NewsSearchListState

class NewsSearchListViewModel(
    state: NewsSearchListState,
    val repository: NewsRepository,
    clientRepository: ClientRepository
) : BaseMvRxViewModel<NewsSearchListState>(state) {

    val queryChanges = nb.a_2<String>()

    init {
        // Client modules load once when the view model is created.
        clientRepository.getClientModules().execute {
            copy(clientModules = it)
        }
        // Pushes each new query into queryChanges, which starts a fresh news search.
        selectSubscribe(NewsSearchListState::query) {
            queryChanges.onNext(it)
        }
        // Every new query replaces the previous news search
        queryChanges.t { repository.allNews(it) }.execute {
            copy(news = it)
        }
    }
    companion object : MavericksViewModelFactory<NewsSearchListViewModel, NewsSearchListState> {

        const val DEFAULT_INDEX = 0
        private val viewModelFactory = ReflectionViewModelFactory(NewsSearchListViewModel::class.java)
        override fun initialState(viewModelContext: ViewModelContext) =
            viewModelFactory.initialState(viewModelContext)
        override fun create(viewModelContext: ViewModelContext, state: NewsSearchListState)
        = viewModelFactory.create(viewModelContext, state)
    }
}
