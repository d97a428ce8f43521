/*
 * Holds the boards screen state: the loaded board list and the progress of a refresh.
 */
package app.ixrotor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class BoardsListState(
    val boards: Async<List<BoardListItem>> = Uninitialized,
    val refresh : Async<Unit> = Uninitialized
) : MavericksState
