/*
 * Adds the photo from the camera file to the post's images when fewer than five are attached. The
 * photo is turned into a local file and recorded in model.attachedFiles, then the list in state is
 * replaced. Any exception sets imageCreate to Fail through SetCameraError.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import app.ixrotor.ImageAttachment
import java.io.File

class AddCameraImage(
    private val model: BoardPostCreateViewModel,
    private val cameraFile: File
) :
    (BoardPostCreateState) -> Unit {

    override fun invoke(state: BoardPostCreateState) {
        try {
            val currentList = state.imageAttachments
            // a post holds at most five images
            if (currentList.size < 5) {
                // If this throws, nothing is added to attachedFiles or the list.
                val localFile = model.localFileUtils.get().processCameraImage(cameraFile)
                // Recorded here so SavePost uploads it, DeleteImage removes it and onCleared
                // deletes it.
                model.attachedFiles.add(localFile)
                val newList = currentList.toMutableList()
                newList.add(
                    ImageAttachment(
                        localFile.fileId,
                        localFile.name,
                        localFile.file.toString()
                    )
                )
                model.setState(SetCameraImages(newList))
            }
        } catch (e: Exception) {
            model.setState(SetCameraError(e))
        }
    }
}
