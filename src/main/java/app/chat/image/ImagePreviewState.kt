/*
 * Mavericks state for the image preview screen: Async uri pairs for crop and draw steps, the
 * previewed uri, and the gallery selection strip with its selected index.
 */
package app.chat.image

import android.net.Uri
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ImagePreviewState(val imageCrop: Async<Pair<Uri, Uri>> = Uninitialized,
                             val cameraImageDraw: Async<Pair<Uri, Uri>> = Uninitialized,
                             val galleryImageDraw: Async<Pair<Uri, Uri>> = Uninitialized,
                             val imagePreview: Uri? = null,
                             val selectableGalleryImages: List<ChatImageSelectAdapter.SelectableImage> = emptyList(),
                             val selectedImage: Int = 0) : MavericksState
