/*
 * Saves the post either as an update or as a new post, then runs the request through the view
 * model. The request's progress and result go into create. The update path is taken only when
 * postId is set and createdPersonalPost is a Success. Otherwise a new post is created on the board
 * chosen by name.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import app.room.ActionFunction
import io.reactivex.Completable

class SavePost(
    private val title: String,
    private val content: String,
    private val contact: String,
    private val model: BoardPostCreateViewModel,
    private val boardName: String
) : (BoardPostCreateState) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: BoardPostCreateState) {
        val createdPost = state.createdPersonalPost
        val request: Completable
        val reducer: (BoardPostCreateState, Async<Unit>) -> BoardPostCreateState
        if (state.postId != null && createdPost is Success) {
            // editing an existing post: update it, drop removed attachments, upload new ones
            val body = BoardPostBody(
                title,
                content,
                contact,
                createdPost().boardId
            )
            // The update keeps the board of the loaded post; boardName is not used on this path.
            val patch = model.boardsRepository.updatePost(state.postId, body)
            val delete =
                if (model.deletedAttachmentIds.isNotEmpty()) {
                    // A failed delete is swallowed, so it never makes the save fail.
                    model.boardsRepository.deleteAttachments(
                        DeleteAttachmentsBody(model.deletedAttachmentIds)
                    )
                        .onErrorResumeNext { Completable.complete() }
                } else {
                    Completable.complete()
                }
            // Uploads every file added on this screen. A failed upload is swallowed too, so only a
            // failed update sets create to Fail.
            val upload = if (model.attachedFiles.isNotEmpty()) {
                val uploads = ArrayList<java.io.File>()
                model.attachedFiles.forEach {
                    uploads.add(it.file)
                }
                model.boardsRepository.uploadAttachments(state.postId, uploads)
                    .onErrorResumeNext { Completable.complete() }
            } else {
                Completable.complete()
            }
            // The steps run in order: update, then delete, then upload.
            request = patch
                .andThen(delete)
                .andThen(upload)
            reducer = SetCreateAfterUpdate
        } else {
            // boards() is null until the boards have loaded.
            val boardId = state.boards()?.first { it.name == boardName }?.boardId
            if (boardId == null) {
                // Nothing is sent and create is left as it was.
                return
            }
            val body = BoardPostBody(
                title,
                content,
                contact,
                boardId
            )
            // The created post's response goes to ActionFunction, and the request completes when
            // its completable does.
            request = model.boardsRepository.createPost(body)
                .flatMapCompletable(ActionFunction(model, body) as io.reactivex.functions.Function<CreatePostResponse, io.reactivex.CompletableSource>)
            reducer = SetCreateAfterNew
        }
        // execute is called in the model's scope, which sets create to Loading and then to Success
        // or Fail through reducer.
        with(model) { request.execute(reducer) }
    }
}
