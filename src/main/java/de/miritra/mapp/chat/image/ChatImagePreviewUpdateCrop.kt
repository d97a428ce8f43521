/*
 * Reducer that replaces the preview image with the cropped image URI given to its constructor and
 * keeps all other fields.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ImagePreviewState

class ChatImagePreviewUpdateCrop(
    private val croppedImage: Uri
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        return state.copy(
            imagePreview = croppedImage
        )
    }
}
