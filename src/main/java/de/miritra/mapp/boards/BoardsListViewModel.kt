/*
 * Holds the boards list state: it combines the post count and the board list into boards, and runs
 * a sync into refresh on request.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardListItem
import app.ixrotor.BoardsListState
import app.ixrotor.BoardsRepository
import app.password.AuthRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import io.reactivex.Observable
import java.util.UUID

class BoardsListViewModel(
  state: BoardsListState,
  boardsRepository: BoardsRepository,
  val authRepository: AuthRepository,
  private val syncRepository: SyncRepository
) : BaseMvRxViewModel<BoardsListState>(state) {
  /**
   * execute turns the stream into Async values, Loading then Success with each combined list or
   * Fail on error, copied into boards.
   */
  init {
    // The first row stands for all posts (BoardsListAdapter): it carries their count. Nothing is
    // emitted until both streams have produced a value.
    Observable.combineLatest(
      boardsRepository.countPosts(),
      boardsRepository.getBoards(),
      { count, boards -> listOf(BoardListItem(UUID(0, 0), "", "", count)) + boards }
    ).execute { copy(boards = it) }
  }

  fun refreshBoards() {
    // Each call starts a new sync; refresh moves through Loading to Success or Fail, which the
    // fragment reads.
    syncRepository.synchronize().execute { copy(refresh = it) }
  }

  /**
   * The companion is the Mavericks factory, handing creation of this class to
   * ReflectionViewModelFactory.
   */
  companion object : MavericksViewModelFactory<BoardsListViewModel, BoardsListState> by ReflectionViewModelFactory(
    BoardsListViewModel::class.java
  )
}
