package de.miritra.mapp.news

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import app.mvrx.g0_2
import app.mvrx.s_2
import news.NewsListState
import news.NewsRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class NewsListViewModel(
    state: NewsListState,
    private val repository: NewsRepository,
    private val syncRepository: SyncRepository,
    clientRepository: ClientRepository
) : BaseMvRxViewModel<NewsListState>(state) {

  /**
   * Both loads start as soon as the view model is built; each result is copied into its own state
   * field.
   */
  init {
    clientRepository.clientModules().execute { copy(clientModules = it) }
    repository.getNewsList().execute { copy(news = it) }
  }

  /** Resets the like state and deletes the like of the news it was set for. */
  internal inner class DeleteNewsLikedAction : (NewsListState) -> Unit {
    /**
     * markAsLiked is read from the passed-in state, so resetting it first does not change which id
     * is deleted; nothing is deleted when a() returns null.
     */
    override fun invoke(state: NewsListState) {
      setState(DeleteNewsLikedReducer)
      state.markAsLiked.a()?.also {
        repository.deleteNews(it)
      }
    }
  }

  /**
   * Creation and initial state are both delegated to the reflection-based factory.
   */
  companion object Factory : s_2<NewsListViewModel, NewsListState> {
    private val provider =
        ReflectionViewModelFactory<NewsListViewModel, NewsListState>(NewsListViewModel::class.java)

    override fun create(viewModelContext: g0_2, state: NewsListState): NewsListViewModel =
        provider.create(viewModelContext, state)

    override fun initialState(viewModelContext: g0_2): NewsListState =
        provider.initialState(viewModelContext)
  }
}
