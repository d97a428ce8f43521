/*
 * Reducer that sets pictureFile to Success with the file the view model's pictureUtils returns for
 * state.name.
 */
package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Success
import app.valdenor.ValdeNorState

class AddPictureSuccess(private val model: ValdeNorViewModel) : (ValdeNorState) -> ValdeNorState {
    override fun invoke(state: ValdeNorState): ValdeNorState =
        state.copy(pictureFile = Success(model.pictureUtils.getFile(state.name)))
}
