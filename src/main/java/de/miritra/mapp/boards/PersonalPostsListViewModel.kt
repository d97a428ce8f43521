package de.miritra.mapp.boards

import app.ixrotor.BoardsRepository
import app.ixrotor.PersonalPostsListState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.password.AuthRepository
import sync.SyncRepository

class PersonalPostsListViewModel constructor(
    state: PersonalPostsListState,
    val boardsRepository: BoardsRepository,
    val authRepository: AuthRepository,
    val syncRepository: SyncRepository,
) : BaseMvRxViewModel<PersonalPostsListState>(state) {

    init {
        // Run the sync stream for as long as this view model lives
        val observeSync = syncRepository.observeSync()!!
        ra.k_2(observeSync).j()
            .l()
            .disposeOnClear()

        // execute stores Loading, then Success or Fail, in personalPosts.
        boardsRepository.personalPosts().execute { copy(personalPosts = it) }
    }

    /**
     * Mavericks builds this view model through this companion factory.
     */
    companion object : MavericksViewModelFactory<PersonalPostsListViewModel, PersonalPostsListState> by ReflectionViewModelFactory(
        PersonalPostsListViewModel::class.java
    )
}
