/*
 * Removes one image by id from the post and from the state list.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import app.ixrotor.ImageAttachment
import java.util.UUID

class DeleteImage(
    private val model: BoardPostCreateViewModel,
    private val id: UUID
) : (BoardPostCreateState) -> Unit {

    override fun invoke(state: BoardPostCreateState) {
        // newly added files are deleted locally, already uploaded ones are marked for deletion
        if (model.attachedFiles.any { it.fileId == id }) {
            // Deletes the first matching file from disk. removeAll then drops every entry with
            // that id, so none is uploaded or deleted again.
            model.localFileUtils.get()
                .deleteAttachment(model.attachedFiles.first { it.fileId == id })
            model.attachedFiles.removeAll(FileIdMatches(id))
        } else {
            // SavePost sends these ids in one delete call.
            model.deletedAttachmentIds.add(id)
        }
        // Filtering runs in both branches, so the image leaves the list either way.
        val newList = ArrayList<ImageAttachment>()
        state.imageAttachments.forEach {
            if (it.id!= id) {
                newList.add(it)
            }
        }
        model.setState(SetRemainingImages(newList))
    }
}
