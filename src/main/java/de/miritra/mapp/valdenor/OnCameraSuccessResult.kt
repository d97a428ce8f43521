/*
 * Camera-task reducer storing each Async<File> stage, Loading then Success or Fail, in picture.
 */
package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Async
import app.valdenor.ValdeNorState
import java.io.File

object OnCameraSuccessResult : (ValdeNorState, Async<File>) -> ValdeNorState {
    override fun invoke(state: ValdeNorState, it: Async<File>) = state.copy(picture = it)
}
