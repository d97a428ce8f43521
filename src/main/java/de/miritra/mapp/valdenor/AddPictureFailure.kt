/*
 * Reducer that sets pictureFile to a failure holding a NoCameraException, other fields unchanged.
 */
package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Fail
import app.valdenor.ValdeNorState

object AddPictureFailure : (ValdeNorState) -> ValdeNorState {
    override fun invoke(state: ValdeNorState): ValdeNorState = state.copy(pictureFile = Fail(NoCameraException()))
}
