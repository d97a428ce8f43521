/*
 * Reducer that previews the view model's tempImageFile as a file URI; the file reference is read
 * when the reducer runs, not at construction.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ChatImageViewModel2
import app.chat.image.ImagePreviewState

class ChatImagePreviewUseCameraImage(
    private val viewModel: ChatImageViewModel2,
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        return state.copy(
            imagePreview = Uri.fromFile(viewModel.tempImageFile)
        )
    }
}
