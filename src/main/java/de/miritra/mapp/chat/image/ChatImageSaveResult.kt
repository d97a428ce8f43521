/*
 * Reducer that records the Async<Unit> outcome of the save started by ChatImageViewModel.saveImage
 * in saveImageResult.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Async

object ChatImageSaveResult : Function2<ChatImageState, Async<Unit>, ChatImageState> {

    override fun invoke(state: ChatImageState, it: Async<Unit>): ChatImageState {
        return state.copy(
            saveImageResult = it
        )
    }
}
