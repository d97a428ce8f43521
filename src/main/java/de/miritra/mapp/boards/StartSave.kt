/*
 * Reducer setting create to Loading; onSavePost applies it just before the validation failure.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Loading

object StartSave : (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) = state.copy(create = Loading())
}
