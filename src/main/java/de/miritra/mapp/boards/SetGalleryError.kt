/*
 * Reducer recording a gallery failure as Fail in imageCreate, the field camera failures use too.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Fail

class SetGalleryError(private val e: Exception) : (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) = state.copy(imageCreate = Fail(e))
}
