/*
 * Reducer failing create with a BoardPostValidationException that holds every missing field from
 * onSavePost.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Fail

class SetValidationErrors(private val errors: Set<BoardPostValidationError>) :
    (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) =
        state.copy(create = Fail(BoardPostValidationException(errors)))
}
