/*
 * Uploads the picture file through model.repository only when state.picture() yields a file, else
 * does nothing.
 */
package de.miritra.mapp.valdenor

import app.valdenor.ValdeNorState

class SendValdeNor(private val model: ValdeNorViewModel) : (ValdeNorState) -> Unit {
    override fun invoke(state: ValdeNorState) {
        state.picture()?.let { picFile ->
            model.execute(model.repository.upload(picFile), SendValdeNorResult)
        }
    }
}
