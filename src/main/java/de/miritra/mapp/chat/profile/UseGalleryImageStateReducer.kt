package de.miritra.mapp.chat.profile

import android.net.Uri
import app.listeners.ChatProfileArgs

/**
 * Remembers the gallery image chosen for the avatar in the state.
 */
class UseGalleryImageStateReducer(private val image: Uri) :
    (ChatProfileArgs) -> ChatProfileArgs {

    /**
     * Overwrites any earlier image; a denied storage permission clears it again.
     */
    override fun invoke(state: ChatProfileArgs): ChatProfileArgs {
        return state.copy(
            galleryImage = image
        )
    }
}
