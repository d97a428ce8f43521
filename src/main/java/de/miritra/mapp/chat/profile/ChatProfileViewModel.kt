package de.miritra.mapp.chat.profile

import android.net.Uri
import app.password.AuthRepository
import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.LocalFileUtils
import app.storage.FileCache
import images.SelectableImagesAdapter
import app.chat.ChatService
import io.reactivex.Completable
import io.reactivex.Single
import l8.a_2
import app.di.LocalFile
import chat.profile.ChatRepository
import viewmodel.ReflectionViewModelFactory

class ChatProfileViewModel(
    state: ChatProfileArgs, private val integrationRepository: ChatService,
    private val userRepository: ChatRepository,
    private val localFileUtils: a_2<LocalFileUtils>,
    private val imageCaptureUtils: a_2<SelectableImagesAdapter>,
    private val fileUtils: a_2<FileCache>, private val authRepository: AuthRepository
) : BaseMvRxViewModel<ChatProfileArgs>(state) {

    // Released through LocalFileUtils when the view model is cleared
    var pendingSave: LocalFile? = null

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
            imageCaptureUtils.get().createCroppedImageFile(image)
        }
            .doOnError {
                // Keep the image so it can be used again once the storage permission is granted
                setState(UseGalleryImageStateReducer(image))
            }
            .execute { copy(useImageRequest = it) }
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (ChatProfileArgs) -> ChatProfileArgs) = setState(reducer)
}
