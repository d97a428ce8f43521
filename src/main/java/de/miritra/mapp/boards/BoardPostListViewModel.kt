/*
 * Streams the posts of one board, or of all boards, joined with user profiles so that each post
 * carries its author's name. The result goes into the posts field of the state as an async value.
 * refreshPosts runs a sync and stores its progress in the refresh field, which the fragment
 * watches. The companion object builds the view model by reflection.
 */
package de.miritra.mapp.boards

import app.password.AuthRepository
import app.ixrotor.BoardPostListState
import app.ixrotor.PostListItem
import app.ixrotor.BoardsRepository
import chat.profile.ChatRepository
import chat.profile.UserProfile
import search.SearchResultCombiner
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import io.reactivex.Observable
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class BoardPostListViewModel(
	state: BoardPostListState,
	boardsRepository: BoardsRepository,
	val authRepository: AuthRepository,
	private val syncRepository: SyncRepository,
	userRepository: ChatRepository,
) : BaseMvRxViewModel<BoardPostListState>(state) {

	init {
		// combineLatest emits only after both sources have emitted once, then again whenever
		// either one changes.
		val observable = if (state.postListKeyArg.isAllPostsBoard) {
			Observable.combineLatest(
				boardsRepository.getAllPosts(),
				userRepository.observeProfileMap(),
				::mapUserName,
			)
		} else {
			Observable.combineLatest(
				boardsRepository.getIxroTor(state.postListKeyArg.boardId),
				userRepository.observeProfileMap(),
				::mapUserName,
			)
		}
		// execute stores Loading first, then Success with each new list or Fail on error.
		observable.execute { copy(posts = it) }
	}

	fun refreshPosts() {
		// Each call starts a new sync. The refresh field goes to Loading and then to Success or
		// Fail.
		syncRepository.synchronize().execute { copy(refresh = it) }
	}

	/**
	 * Gives each post the name of its author's profile (see SearchResultCombiner).
	 */
	private fun mapUserName(posts: List<PostListItem>, profiles: Map<String, UserProfile>): List<PostListItem> =
		SearchResultCombiner.INSTANCE.apply(posts, profiles)

	companion object : MavericksViewModelFactory<BoardPostListViewModel, BoardPostListState> by ReflectionViewModelFactory(
		BoardPostListViewModel::class.java,
	)
}
