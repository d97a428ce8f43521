package de.miritra.mapp.chat.profile

import app.listeners.ChatProfileArgs

/**
 * Uses the gallery image remembered in the state for the avatar once the storage permission is granted.
 */
class StoragePermissionGrantedReducer(private val viewModel: ChatProfileViewModel) :
    (ChatProfileArgs) -> Unit {

    /**
     * Nothing happens if no gallery image was remembered before the permission was granted.
     */
    override fun invoke(state: ChatProfileArgs) {
        state.galleryImage?.let(viewModel::useGalleryImageForAvatar)
    }
}
