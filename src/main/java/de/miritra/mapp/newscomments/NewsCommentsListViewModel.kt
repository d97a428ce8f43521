/*
 * Loads the top and sub comments of one news item into list state when the view model is built,
 * and lets the screen start a sync whose progress is kept in refresh.
 */
package de.miritra.mapp.newscomments

import app.password.AuthRepository
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import newscomments.ui.NewsCommentsListState
import newscomments.ui.NewsCommentsRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class NewsCommentsListViewModel(
	state: NewsCommentsListState,
	newsCommentsRepository: NewsCommentsRepository,
	val authRepository: AuthRepository,
	private val syncRepository: SyncRepository
): BaseMvRxViewModel<NewsCommentsListState>(state) {

	init {
		newsCommentsRepository.getTopComments(state.id).execute { copy(topComments = it) }
		newsCommentsRepository.getSubComments(state.id).execute { copy(subComments = it) }
	}

	fun refreshComments() {
		// Only the sync's completion matters, so its items are dropped, and RefreshComments copies
		// each Async step into refresh.
		syncRepository.sync().ignoreElements().execute(RefreshComments)
	}

	companion object: MavericksViewModelFactory<NewsCommentsListViewModel, NewsCommentsListState> by ReflectionViewModelFactory(NewsCommentsListViewModel::class.java)

	private object RefreshComments: (NewsCommentsListState, Async<Unit>) -> NewsCommentsListState {

		override fun invoke(state: NewsCommentsListState, it: Async<Unit>) = state.copy(refresh = it)
	}
}
