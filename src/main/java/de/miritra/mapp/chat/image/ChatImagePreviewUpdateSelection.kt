/*
 * Reducer that writes the given ArrayList of selectable gallery images into ImagePreviewState; its
 * body matches ChatImagePreviewPrepareGalleryImages, and the list object itself is stored.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageSelectAdapter
import app.chat.image.ImagePreviewState

class ChatImagePreviewUpdateSelection(
    private val selectableGalleryImages: ArrayList<ChatImageSelectAdapter.SelectableImage>
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        return state.copy(
            selectableGalleryImages = selectableGalleryImages
        )
    }
}
