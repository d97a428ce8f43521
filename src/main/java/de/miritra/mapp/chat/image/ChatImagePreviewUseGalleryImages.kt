/*
 * Reducer that previews one of the given gallery URIs, picked by the view model's galleryIndex at
 * the moment it runs; for example, index 2 with three URIs previews the last one.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ChatImageViewModel2
import app.chat.image.ImagePreviewState

class ChatImagePreviewUseGalleryImages(
    private val imageUris: ArrayList<Uri>,
    private val viewModel: ChatImageViewModel2,
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        // viewModel.galleryIndex must lie within imageUris, or an IndexOutOfBoundsException is thrown.
        return state.copy(
            imagePreview = imageUris[viewModel.galleryIndex]
        )
    }
}
