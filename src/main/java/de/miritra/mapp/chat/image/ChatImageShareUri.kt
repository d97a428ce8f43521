/*
 * Reducer that wraps the given file URI in Success and stores it as shareableImageUri.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ChatImageState
import com.airbnb.mvrx.Success

class ChatImageShareUri(
    private val fileUri: Uri
) : Function1<ChatImageState, ChatImageState> {

    override fun invoke(state: ChatImageState) =
        state.copy(
            shareableImageUri = Success(fileUri)
        )
}
