package de.miritra.mapp.boards

import app.password.AuthRepository
import app.ixrotor.BoardPostCreateState
import app.ixrotor.BoardsRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.LocalFileUtils
import viewmodel.ReflectionViewModelFactory
import app.di.LocalFile
import javax.inject.Provider
import java.util.UUID
import android.content.Intent
import android.provider.MediaStore
import app.ixrotor.ImageAttachment
import app.model.getUris
import de.miritra.mapp.chat.roomdetail.NoImageSourceException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class BoardPostCreateViewModel(
    state: BoardPostCreateState,
    val localFileUtils: Provider<LocalFileUtils>,
    val boardsRepository: BoardsRepository,
    val authRepository: AuthRepository
) : BaseMvRxViewModel<BoardPostCreateState>(state) {

    /**
     * Local copies added in this session; deleted when an image is removed or when the model is
     * cleared.
     */
    val attachedFiles: MutableList<LocalFile> = ArrayList()
    /**
     * Ids of already uploaded attachments that the next save should delete on the server.
     */
    val deletedAttachmentIds: MutableList<UUID> = ArrayList()

    companion object : MavericksViewModelFactory<BoardPostCreateViewModel, BoardPostCreateState>
        by ReflectionViewModelFactory(BoardPostCreateViewModel::class.java) {

        const val DEFAULT_CODE = 0
    }

    init {
        boardsRepository.getBoards().execute {
            copy(boards = it)
        }
        boardsRepository.hasPersonalPosts().execute {
            copy(hasPersonalPosts = it)
        }
        // Only when editing an existing post: load the post, its attachments and its expiry flag.
        state.postId?.also { postId ->
            boardsRepository.getCreatedPersonalPost(postId).execute {
                copy(createdPersonalPost = it)
            }
            // firstOrError takes only the first emission, so later repository updates never
            // overwrite images the user has since added or removed.
            boardsRepository.getPersonalPostAttachments(postId).firstOrError()
                .doOnSuccess { setState(SetImageAttachments(it)) }
                .subscribe()
                .disposeOnClear()
            boardsRepository.hasPersonalPost(postId).execute { copy(isPostExpired = it) }
        }
    }

    /**
     * Collects the gallery and camera apps to choose an image from; no app at all fails with
     * NoImageSourceException. The result goes into imagePick.
     */
    fun onImageAdd() {
        Single.fromCallable { localFileUtils.get().createChooserIntents(true) }
            .flatMap { sources ->
                if (sources.first.isEmpty()) {
                    Single.error(NoImageSourceException())
                } else {
                    Single.just(Pair(sources.first, sources.second))
                }
            }
            .subscribeOn(Schedulers.io())
            .execute(PickImageResult)
    }

    /**
     * Takes the result of the chooser: a result without an action while the camera file exists,
     * or a capture result, is the camera photo; anything else carries the picked gallery images.
     */
    fun onImagePicked(data: Intent?, cameraFile: File?) {
        val isCameraResult = (data?.action == null && cameraFile != null && cameraFile.exists()) ||
            data?.action == MediaStore.ACTION_IMAGE_CAPTURE
        if (isCameraResult) {
            // A camera result without a camera file is dropped.
            if (cameraFile != null) {
                withState(AddCameraImage(this, cameraFile))
            }
        } else {
            // A gallery result without images does nothing.
            val uris = data.getUris() ?: return
            withState(AddGalleryImage(uris, this))
        }
    }

    fun onRemoveFile(image: ImageAttachment) {
        withState(DeleteImage(this, image.id))
    }

    /**
     * Checks that title, text and board are filled in, then saves the post. All missing fields
     * are reported at once and nothing is sent.
     */
    fun onSavePost(title: String, content: String, contact: String, boardName: String) {
        val errors = LinkedHashSet<BoardPostValidationError>()
        if (title.isBlank()) {
            errors.add(BoardPostValidationError.TITLE_REQUIRED)
        }
        if (content.isBlank()) {
            errors.add(BoardPostValidationError.CONTENT_REQUIRED)
        }
        if (boardName.isBlank()) {
            errors.add(BoardPostValidationError.BOARD_REQUIRED)
        }
        if (errors.isNotEmpty()) {
            setState(StartSave)
            setState(SetValidationErrors(errors))
            return
        }
        withState(SavePost(title, content, contact, this, boardName))
    }

    /**
     * Lets the state actions of this screen (AddCameraImage, AddGalleryImage, DeleteImage) update
     * the state, which only the view model itself may set.
     */
    fun applyState(reducer: (BoardPostCreateState) -> BoardPostCreateState) = setState(reducer)

    override fun onCleared() {
        super.onCleared()
        // Removes every local copy still tracked, whether or not it was uploaded.
        attachedFiles.forEach { file ->
            localFileUtils.get().deleteAttachment(file)
        }
    }
}

/**
 * The state actions of this screen call setState on the view model; it forwards to applyState.
 */
fun BoardPostCreateViewModel.setState(reducer: (BoardPostCreateState) -> BoardPostCreateState) = applyState(reducer)
