package app.chat.image

import android.net.Uri
import app.di.DependencyProvider
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.storage.FileCache
import app.task.BackgroundTask
import com.airbnb.mvrx.BaseMvRxViewModel
import de.miritra.mapp.core.LocalFileUtils
import java.io.File

/**
 * Each dependency is a DependencyProvider, not an instance.
 */
class ChatImageViewModel2(state: ImagePreviewState,
                          private val localFileUtils: DependencyProvider<LocalFileUtils>,
                          private val fileUtils: DependencyProvider<FileCache>) : BaseMvRxViewModel<ImagePreviewState>(state) {

    var galleryIndex = 0
    var tempImageFile: File? = null
    var selectedImageUris: ArrayList<Uri>? = null
    var imageDrawState: BackgroundTask? = null

    /**
     * Mavericks creates this view model through the companion, and construction is delegated to
     * ReflectionViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<ChatImageViewModel2, ImagePreviewState> by ReflectionViewModelFactory(
            ChatImageViewModel2::class.java)
}
