/*
 * When the storage permission is denied, drops the remembered gallery image and marks the image
 * request as failed with a StorageException.
 */
package de.miritra.mapp.chat.profile

import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.Fail
import de.miritra.mapp.core.LocalFileUtils

object StoragePermissionDeniedReducer : (ChatProfileArgs) -> ChatProfileArgs {
    override fun invoke(state: ChatProfileArgs) =
        state.copy(galleryImage = null, useImageRequest = Fail(LocalFileUtils.StorageException()))
}
