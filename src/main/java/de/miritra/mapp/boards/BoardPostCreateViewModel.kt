package de.miritra.mapp.boards

import app.password.AuthRepository
import app.ixrotor.BoardPostCreateState
import app.ixrotor.BoardsRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.LocalFileUtils
import viewmodel.ReflectionViewModelFactory
import app.di.LocalFile
import l8.a_2
import java.util.UUID

class BoardPostCreateViewModel(
    state: BoardPostCreateState,
    val localFileUtils: a_2<LocalFileUtils>,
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

    override fun onCleared() {
        super.onCleared()
        // Removes every local copy still tracked, whether or not it was uploaded.
        attachedFiles.forEach { file ->
            localFileUtils.get().deleteAttachment(file)
        }
    }
}
