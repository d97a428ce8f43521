/*
 * Reducer for the create path of SavePost, storing the request's Async in create.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Async

object SetCreateAfterNew : (BoardPostCreateState, Async<Unit>) -> BoardPostCreateState{
    override fun invoke(state: BoardPostCreateState, it: Async<Unit>) = state.copy(create = it)
}
