package de.miritra.mapp.chat.profile

import android.net.Uri
import app.password.AuthRepository
import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.LocalFileUtils
import app.storage.FileCache
import image.ImageCaptureUtils
import app.chat.ChatService
import io.reactivex.Completable
import io.reactivex.Single
import dagger.Lazy
import app.di.LocalFile
import chat.profile.ChatRepository
import android.content.Intent
import com.airbnb.mvrx.Async
import app.room.ChatCallable
import app.room.ChatMapper
import app.task.TaskWrapper
import io.reactivex.functions.Function
import java.io.File
import java.util.concurrent.Callable
import viewmodel.ReflectionViewModelFactory

class ChatProfileViewModel(
    state: ChatProfileArgs, private val integrationRepository: ChatService,
    private val userRepository: ChatRepository,
    @JvmField val localFileUtils: Lazy<LocalFileUtils>,
    private val imageCaptureUtils: Lazy<ImageCaptureUtils>,
    @JvmField val fileUtils: Lazy<FileCache>, val authRepository: AuthRepository
) : BaseMvRxViewModel<ChatProfileArgs>(state) {

    // Released through LocalFileUtils when the view model is cleared
    @JvmField var pendingSave: LocalFile? = null

    companion object : MavericksViewModelFactory<ChatProfileViewModel, ChatProfileArgs> by ReflectionViewModelFactory(
        ChatProfileViewModel::class.java
    )

    init {
        /**
         * The profile is observed for the lifetime of the view model, and each emission replaces
         * user.
         */
        userRepository.observeProfile().execute { copy(user = it) }
    }

    override fun onCleared() {
        super.onCleared()
        // The cropped avatar file is deleted when the view model is cleared, whether or not it was
        // uploaded.
        withState {
            if (it.avatarFile != null) {
                localFileUtils.get().deleteFile(it.avatarFile)
            }
        }
        if (pendingSave != null) {
            localFileUtils.get().deleteAttachment(pendingSave!!)
        }
    }

    fun onStoragePermissionDenied() = setState(StoragePermissionDeniedReducer)

    fun onStoragePermissionGranted() = withState(StoragePermissionGrantedReducer(this))

    fun updateAvatar(croppedImage: Uri) = setState(UpdateAvatarReducer(croppedImage))

    fun save() = withState { state ->
        val registration = if (state.hasChatService) {
            Completable.complete()
        } else {
            integrationRepository.register()
        }
        val avatarSync = state.avatarFile?.let {
            userRepository.uploadAvatar(it)
        } ?: Completable.complete()

        // The avatar upload starts only after registration completes. A failed registration skips
        // the upload, and saveRequest holds the failure.
        registration.andThen(avatarSync).execute { copy(saveRequest = it) }
    }

    fun useGalleryImageForAvatar(image: Uri) {
        // Cropping runs only when execute subscribes, and its result or error lands in
        // useImageRequest.
        Single.fromCallable {
            ChatCallable(this, image).call() as Pair<Uri, Uri>
        }
            .doOnError {
                // Keep the image so it can be used again once the storage permission is granted
                setState(UseGalleryImageStateReducer(image))
            }
            .execute { copy(useImageRequest = it) }
    }

    /**
     * Offers the apps that can take or pick the avatar image; fails with NoImageSourceException
     * when there is none. The chooser is built the same way whether or not the camera permission
     * was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    fun pickAvatar(cameraPermissionRequired: Boolean) {
        Single.just(localFileUtils.get().createChooserIntents(false))
            .flatMap(ChatMapper.imageSourceCheck as Function<Pair<List<Intent>, File>, Single<Pair<List<Intent>, File>>>)
            .execute(PickAvatarReducer)
    }

    /**
     * Prepares the image the chooser returned for cropping: the camera file when the camera wrote
     * into it, else the picked gallery image.
     */
    fun cropAvatar(image: Uri?, cameraFile: File?) {
        if (cameraFile != null && cameraFile.length() > 0) {
            useCameraImageForAvatar(cameraFile)
        } else if (image != null) {
            useGalleryImageForAvatar(image)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun useCameraImageForAvatar(cameraFile: File) {
        TaskWrapper(ChatCallable(this, cameraFile) as Callable<Pair<Uri, Uri>>, 1)
            .execute(UseCameraImageReducer)
    }

    /** execute for the merged Java callbacks: runs [single] and reduces each of its states into the state. */
    @Suppress("UNCHECKED_CAST")
    fun executeSingle(single: Single<*>, reducer: Function2<ChatProfileArgs, *, ChatProfileArgs>) =
        (single as Single<Any?>).execute(reducer as ChatProfileArgs.(Async<Any?>) -> ChatProfileArgs)

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (ChatProfileArgs) -> ChatProfileArgs) = setState(reducer)
}
