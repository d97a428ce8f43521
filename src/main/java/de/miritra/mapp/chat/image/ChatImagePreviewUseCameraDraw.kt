/*
 * Reducer that stores an Async pair of URIs in cameraImageDraw, the camera counterpart of the
 * field ChatImagePreviewUseGalleryDraw writes.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ImagePreviewState
import com.airbnb.mvrx.Async

object ChatImagePreviewUseCameraDraw : Function2<ImagePreviewState, Async<Pair<Uri, Uri>>, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState, it: Async<Pair<Uri, Uri>>): ImagePreviewState {
        return state.copy(
            cameraImageDraw = it
        )
    }
}
