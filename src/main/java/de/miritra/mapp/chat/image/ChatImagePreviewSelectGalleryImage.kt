package de.miritra.mapp.chat.image

import app.chat.image.ChatImageSelectAdapter
import app.chat.image.ChatImageViewModel2
import app.chat.image.ImagePreviewState

class ChatImagePreviewSelectGalleryImage(
    private val viewModel: ChatImageViewModel2,
    private val selectableGalleryImages: ArrayList<ChatImageSelectAdapter.SelectableImage>
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        // Throws if no gallery selection exists yet, and viewModel.galleryIndex must fall within the
        // selected URIs.
        val uris = viewModel.selectedImageUris!!

        return state.copy(
            imagePreview = uris[viewModel.galleryIndex],
            selectableGalleryImages = selectableGalleryImages
        )
    }
}
