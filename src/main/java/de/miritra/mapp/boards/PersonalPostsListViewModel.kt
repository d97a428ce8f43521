package de.miritra.mapp.boards

import app.ixrotor.BoardsRepository
import app.ixrotor.PersonalPostsListState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.password.AuthRepository
import sync.SyncRepository
import java.util.UUID
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable

class PersonalPostsListViewModel constructor(
    state: PersonalPostsListState,
    val boardsRepository: BoardsRepository,
    val authRepository: AuthRepository,
    val syncRepository: SyncRepository,
) : BaseMvRxViewModel<PersonalPostsListState>(state) {

    init {
        // Run the sync stream for as long as this view model lives
        val observeSync = syncRepository.observeSync()!!
        ObservableIgnoreElementsCompletable(observeSync).onErrorComplete()
            .subscribe()
            .disposeOnClear()

        // execute stores Loading, then Success or Fail, in personalPosts.
        boardsRepository.getPersonalPosts().execute { copy(personalPosts = it) }
    }

    /**
     * Deletes the post on the server; the progress goes into delete.
     */
    fun deletePost(postId: UUID) {
        boardsRepository.deletePost(postId).execute(deletePostReducer)
    }

    /**
     * Synchronizes for pull-to-refresh; the progress goes into refresh.
     */
    fun refreshPersonalPosts() {
        syncRepository.synchronize().execute(refreshPersonalPostsReducer)
    }

    /**
     * Mavericks builds this view model through this companion factory.
     */
    companion object : MavericksViewModelFactory<PersonalPostsListViewModel, PersonalPostsListState> by ReflectionViewModelFactory(
        PersonalPostsListViewModel::class.java
    )
}
