package de.miritra.mapp.valdenor

import app.valdenor.ValdeNorState
import mb.a_2
import pictures.CameraPictureHandler
import pictures.CameraPictureTask
import sa.d_2

/**
 * Runs CameraPictureTask for the note's name and routes each result into picture through
 * OnCameraSuccessResult.
 */
class OnCameraSuccess(private val model: ValdeNorViewModel) : (ValdeNorState) -> Unit {
    override fun invoke(state: ValdeNorState) {
        model.execute(
            d_2(CameraPictureTask(model.pictureUtils, state.name), 1).m(a_2.c).g(CameraPictureHandler(model, state)),
            OnCameraSuccessResult
        )
    }
}
