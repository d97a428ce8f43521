package app.chat.image

import android.net.Uri
import javax.inject.Provider
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.storage.FileCache
import app.di.LocalFile
import com.airbnb.mvrx.BaseMvRxViewModel
import de.miritra.mapp.core.LocalFileUtils
import java.io.File
import java.util.concurrent.Callable
import com.airbnb.mvrx.Async
import io.reactivex.Single
import app.task.TaskWrapper
import de.miritra.mapp.chat.image.ChatImagePreviewPrepareGalleryImages
import de.miritra.mapp.chat.image.ChatImagePreviewSelectGalleryImage
import de.miritra.mapp.chat.image.ChatImagePreviewUpdateCrop
import de.miritra.mapp.chat.image.ChatImagePreviewUpdateSelection
import de.miritra.mapp.chat.image.ChatImagePreviewUseCameraCrop
import de.miritra.mapp.chat.image.ChatImagePreviewUseCameraImage
import de.miritra.mapp.chat.image.ChatImagePreviewUseGalleryCrop
import de.miritra.mapp.chat.image.ChatImagePreviewUseGalleryImages

/**
 * Each dependency is a Provider, not an instance.
 */
class ChatImageViewModel2(state: ImagePreviewState,
                          @JvmField val localFileUtilsProvider: Provider<LocalFileUtils>,
                          @JvmField val fileUtilsProvider: Provider<FileCache>) : BaseMvRxViewModel<ImagePreviewState>(state) {

    var galleryIndex = 0
    var tempImageFile: File? = null
    var selectedImageUris: ArrayList<Uri>? = null
    @JvmField var imageDrawState: LocalFile? = null

    /** Previews the camera capture at [path]. */
    fun useCameraImage(path: String) {
        tempImageFile = File(path)
        setState(ChatImagePreviewUseCameraImage(this))
    }

    /** Previews the first of the picked gallery images, given as uri strings. */
    fun useGalleryImages(images: ArrayList<String>) {
        val uris = ArrayList(images.map { Uri.parse(it) })
        selectedImageUris = uris
        setState(ChatImagePreviewUseGalleryImages(uris, this))
    }

    /** Shows the selection strip when more than one gallery image was picked. */
    fun prepareGalleryImagesSelectionView() {
        val uris = selectedImageUris ?: return
        if (uris.size > 1) {
            setState(ChatImagePreviewPrepareGalleryImages(selectableImages()))
        }
    }

    /** Previews the gallery image at [index] and marks it in the selection strip. */
    fun onSelectableGalleryImageClicked(index: Int) {
        galleryIndex = index
        setState(ChatImagePreviewSelectGalleryImage(this, selectableImages()))
    }

    /** Prepares the camera image and an output file for the crop screen. */
    @Suppress("UNCHECKED_CAST")
    fun userCameraImageForCrop(cameraFile: File) {
        TaskWrapper(CameraFileCallable(this, cameraFile, 0) as Callable<Pair<Uri, Uri>>, 1)
            .execute(ChatImagePreviewUseCameraCrop)
    }

    /** Prepares the gallery image and an output file for the crop screen. */
    @Suppress("UNCHECKED_CAST")
    fun useGalleryImageForCrop(image: Uri) {
        TaskWrapper(ImagePickCallable(this, image, 0) as Callable<Pair<Uri, Uri>>, 1)
            .execute(ChatImagePreviewUseGalleryCrop)
    }

    /**
     * Takes the cropped image in place of the previewed one: the camera file, or the gallery
     * image at galleryIndex (the strip is rebuilt when there is more than one).
     */
    fun updateImagePreview(croppedImage: Uri) {
        val uris = selectedImageUris
        if (tempImageFile != null) {
            tempImageFile = File(croppedImage.path!!)
        } else if (uris != null) {
            uris[galleryIndex] = croppedImage
            if (uris.size > 1) {
                setState(ChatImagePreviewUpdateSelection(selectableImages()))
            }
        }
        setState(ChatImagePreviewUpdateCrop(croppedImage))
    }

    /** execute for the merged Java callbacks: runs [single] and reduces each of its states into the state. */
    @Suppress("UNCHECKED_CAST")
    fun executeSingle(single: Single<*>, reducer: Function2<ImagePreviewState, *, ImagePreviewState>) =
        (single as Single<Any?>).execute(reducer as ImagePreviewState.(Async<Any?>) -> ImagePreviewState)

    /** The picked gallery images, with the one at galleryIndex selected. */
    private fun selectableImages(): ArrayList<ChatImageSelectAdapter.SelectableImage> {
        val images = ArrayList<ChatImageSelectAdapter.SelectableImage>()
        selectedImageUris?.forEachIndexed { index, uri ->
            images.add(ChatImageSelectAdapter.SelectableImage(index == galleryIndex, uri))
        }
        return images
    }

    /**
     * Mavericks creates this view model through the companion, and construction is delegated to
     * ReflectionViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<ChatImageViewModel2, ImagePreviewState> by ReflectionViewModelFactory(
            ChatImageViewModel2::class.java)
}
