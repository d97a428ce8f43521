package de.miritra.mapp.chat.profile

import android.net.Uri
import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.Async

/**
 * Stores the request of using a camera image for the avatar.
 */
object UseCameraImageReducer : (ChatProfileArgs, Async<Pair<Uri, Uri>>) -> ChatProfileArgs {

    /**
     * This shares useImageRequest with the gallery flow, so it replaces any earlier request.
     */
    override fun invoke(
        state: ChatProfileArgs, it: Async<Pair<Uri, Uri>>
    ) = state.copy(useImageRequest = it)
}
