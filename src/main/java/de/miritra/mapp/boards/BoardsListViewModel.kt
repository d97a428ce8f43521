package de.miritra.mapp.boards

import app.ixrotor.BoardsListState
import app.ixrotor.BoardsRepository
import app.password.AuthRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import io.reactivex.Observable

class BoardsListViewModel(
  state: BoardsListState,
  boardsRepository: BoardsRepository,
  val authRepository: AuthRepository,
  private val syncRepository: SyncRepository
) : BaseMvRxViewModel<BoardsListState>(state) {
  init {
    // The post counts are discarded. Combining them re-emits the boards whenever the count
    // changes. Nothing is emitted until both streams have produced a value.
    Observable.combineLatest(
      boardsRepository.countPosts(),
      boardsRepository.getBoards(),
      { _, boards -> boards }
    ).execute { copy(boards = it) }
  }

  fun refreshBoards() {
    syncRepository.synchronize().execute { copy(refresh = it) }
  }

  /**
   * Mavericks creates instances through this companion factory.
   */
  companion object : MavericksViewModelFactory<BoardsListViewModel, BoardsListState> by ReflectionViewModelFactory(
    BoardsListViewModel::class.java
  )
}
