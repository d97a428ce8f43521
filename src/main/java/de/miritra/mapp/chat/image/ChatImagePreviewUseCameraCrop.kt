/*
 * Reducer that stores an Async pair of URIs in imageCrop, the same field that
 * ChatImagePreviewUseGalleryCrop writes.
 */
package de.miritra.mapp.chat.image

import android.net.Uri
import app.chat.image.ImagePreviewState
import com.airbnb.mvrx.Async

object ChatImagePreviewUseCameraCrop : Function2<ImagePreviewState, Async<Pair<Uri, Uri>>, ImagePreviewState> {

    override fun invoke(state: ImagePreviewState, it: Async<Pair<Uri, Uri>>): ImagePreviewState {
        return state.copy(
            imageCrop = it
        )
    }
}
