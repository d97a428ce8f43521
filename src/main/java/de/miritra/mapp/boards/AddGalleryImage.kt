/*
 * Adds each picked gallery Uri as an image, accepting JPEG and PNG. Each Uri becomes a local file
 * recorded in model.attachedFiles, and state is updated after every image. An exception stops the
 * loop: images added before it stay, and imageCreate becomes Fail.
 */
package de.miritra.mapp.boards

import android.net.Uri
import app.ixrotor.BoardPostCreateState
import app.ixrotor.ImageAttachment

class AddGalleryImage(
    private val galleryImages: List<Uri>,
    private val model: BoardPostCreateViewModel
) : (BoardPostCreateState) -> Unit {

    override fun invoke(state: BoardPostCreateState) {
        try {
            var currentList = state.imageAttachments
            galleryImages.forEach {
                // currentList grows inside the loop, so the limit counts this batch too. With 3
                // attached and 4 picked, two are added and two skipped.
                if (currentList.size < 5) {
                    val localFile = model.localFileUtils.get().createAttachmentFromUri(
                        it,
                        listOf("image/jpeg", "image/png")
                    )
                    model.attachedFiles.add(localFile)
                    val newList = currentList.toMutableList()
                    newList.add(
                        ImageAttachment(
                            localFile.fileId,
                            localFile.name,
                            localFile.file.toString()
                        )
                    )
                    // Without this reassignment each image would be added to the original list,
                    // and only the last one would remain.
                    currentList = newList
                    model.setState(SetGalleryImages(newList))
                }
            }
        } catch (e: Exception) {
            model.setState(SetGalleryError(e))
        }
    }
}
