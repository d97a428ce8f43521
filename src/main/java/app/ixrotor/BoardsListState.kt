package app.ixrotor

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

data class BoardsListState(
    val boards: Async<List<BoardListItem>> = Uninitialized,
    val refresh : Async<Unit> = Uninitialized
) : MavericksState
