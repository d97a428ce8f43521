package de.miritra.mapp.news

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import viewmodel.ReflectionViewModelFactory
import news.NewsRepository
import news.NewsSearchListState
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class NewsSearchListViewModel(
    state: NewsSearchListState,
    val repository: NewsRepository,
    clientRepository: ClientRepository
) : BaseMvRxViewModel<NewsSearchListState>(state) {

    val queryChanges = PublishSubject.create<String>()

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
        queryChanges.switchMap { repository.searchNews(it) }.execute {
            copy(news = it)
        }
    }

    fun onSearchChanged(query: String) = setState(SearchQueryReducer(query))

    /**
     * Likes the news unless it is liked already; the outcome, with the news id, goes to
     * markAsLiked.
     */
    fun toggleLike(newsId: UUID) = withState { state ->
        if (state.news()?.find { it.id == newsId }?.isLiked == true) return@withState
        repository.likeNews(newsId)
            .subscribe({ setState(LikeCommentSuccess(newsId)) }, { setState(LikeCommentFailure(it, newsId)) })
            .disposeOnClear()
    }

    /** Resets markAsLiked and deletes the news it was set for. */
    fun deleteNewsLiked() = withState { state ->
        setState { copy(markAsLiked = Uninitialized) }
        DeleteNewsLiked(this).invoke(state)
    }

    companion object : MavericksViewModelFactory<NewsSearchListViewModel, NewsSearchListState> {

        const val DEFAULT_INDEX = 0
        private val viewModelFactory = ReflectionViewModelFactory(NewsSearchListViewModel::class.java)
        override fun initialState(viewModelContext: ViewModelContext) =
            viewModelFactory.initialState(viewModelContext)
        override fun create(viewModelContext: ViewModelContext, state: NewsSearchListState)
        = viewModelFactory.create(viewModelContext, state)
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (NewsSearchListState) -> NewsSearchListState) = setState(reducer)
}
