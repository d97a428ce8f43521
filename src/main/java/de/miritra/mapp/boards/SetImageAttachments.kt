/*
 * Reducer replacing the image list with the attachments of an existing post, as loaded when the
 * view model starts.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import app.ixrotor.ImageAttachment

class SetImageAttachments(private val attachments: MutableList<ImageAttachment>) : (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) = state.copy(imageAttachments = attachments)
}
