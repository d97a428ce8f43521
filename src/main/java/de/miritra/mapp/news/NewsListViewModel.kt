package de.miritra.mapp.news

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import news.NewsListState
import news.NewsRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory
import java.util.UUID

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
      state.markAsLiked.invoke()?.also {
        repository.deleteNews(it)
      }
    }
  }

  /**
   * Likes the news unless it is liked already. The result, with the news id, goes to markAsLiked;
   * a failure is undone through deleteNewsLiked.
   */
  fun toggleLike(newsId: UUID) = withState { state ->
    if (state.news()?.find { it.id == newsId }?.isLiked == true) return@withState
    repository.likeNews(newsId)
        .subscribe({ setState(LikeCommentSuccessReducer(newsId)) }, { setState(LikeCommentFailReducer(it, newsId)) })
        .disposeOnClear()
  }

  fun deleteNewsLiked() = withState(DeleteNewsLikedAction())

  /** Fetches the changes from the server; the outcome goes to refresh. */
  fun resynchronize() {
    syncRepository.sync().ignoreElements().execute(RefreshNewsReducer)
  }

  /**
   * Creation and initial state are both delegated to the reflection-based factory.
   */
  companion object Factory : MavericksViewModelFactory<NewsListViewModel, NewsListState> {
    private val provider =
        ReflectionViewModelFactory<NewsListViewModel, NewsListState>(NewsListViewModel::class.java)

    override fun create(viewModelContext: ViewModelContext, state: NewsListState): NewsListViewModel =
        provider.create(viewModelContext, state)

    override fun initialState(viewModelContext: ViewModelContext): NewsListState? =
        provider.initialState(viewModelContext)
  }

  /** setState for the merged Java callbacks (setState itself is protected). */
  fun applyState(reducer: (NewsListState) -> NewsListState) = setState(reducer)
}
