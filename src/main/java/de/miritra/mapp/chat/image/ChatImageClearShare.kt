/*
 * Reducer that resets shareableImageUri to Uninitialized and leaves every other field of
 * ChatImageState unchanged.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Uninitialized

object ChatImageClearShare : Function1<ChatImageState, ChatImageState> {

    override fun invoke(state: ChatImageState) =
        state.copy(
            shareableImageUri = Uninitialized
        )
}
