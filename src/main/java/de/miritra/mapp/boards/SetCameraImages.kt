/*
 * Reducer replacing imageAttachments with the list from AddCameraImage: the existing images plus
 * the new photo.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import app.ixrotor.ImageAttachment

class SetCameraImages(private val newList: MutableList<ImageAttachment>) :
    (BoardPostCreateState) -> BoardPostCreateState {

    override fun invoke(state: BoardPostCreateState) = state.copy(imageAttachments = newList)
}
