/*
 * Reducer that puts the selectable gallery images passed at construction into ImagePreviewState;
 * the same ArrayList object is stored, not a copy, so later changes to it show in the state.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageSelectAdapter
import app.chat.image.ImagePreviewState

class ChatImagePreviewPrepareGalleryImages(
    private val selectableGalleryImages: ArrayList<ChatImageSelectAdapter.SelectableImage>
) : Function1<ImagePreviewState, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState): ImagePreviewState {
        return state.copy(
            selectableGalleryImages = selectableGalleryImages
        )
    }
}
