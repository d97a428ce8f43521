/*
 * Turns each query change in state into a repository search and stores the async result in posts.
 * onSearchChanged updates the query, and the selector passes the new text through a subject.
 * switchMap then drops any search still running when a newer query arrives, so only the latest
 * query's results reach posts.
 */
package de.miritra.mapp.boards

import app.password.AuthRepository
import app.ixrotor.BoardPostSearchListState
import app.ixrotor.BoardsRepository
import chat.profile.ChatRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import io.reactivex.subjects.PublishSubject

class BoardPostSearchListViewModel(
    state: BoardPostSearchListState,
    val boardsRepository: BoardsRepository,
    val authRepository: AuthRepository,
    userRepository: ChatRepository
) : BaseMvRxViewModel<BoardPostSearchListState>(state) {

    private val querySubject = PublishSubject.create<String>()

    init {
        selectSubscribe(BoardPostSearchListState::query) {
            querySubject.onNext(it)
        }

        querySubject.switchMap { query -> boardsRepository.getPostSearchList(query, userRepository) }
            .execute { copy(posts = it) }
    }

    fun onSearchChanged(query: String) {
        setState { copy(query = query) }
    }

    /**
     * Mavericks uses this companion as the factory that creates the view model.
     */
    companion object : MavericksViewModelFactory<BoardPostSearchListViewModel, BoardPostSearchListState>
    by ReflectionViewModelFactory(BoardPostSearchListViewModel::class.java)
}
