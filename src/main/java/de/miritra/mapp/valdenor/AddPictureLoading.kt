/*
 * Reducer that sets pictureFile to Loading and copies every other state field unchanged.
 */
package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Loading
import app.valdenor.ValdeNorState

object AddPictureLoading : (ValdeNorState) -> ValdeNorState {
    override fun invoke(state: ValdeNorState): ValdeNorState = state.copy(pictureFile = Loading())
}
