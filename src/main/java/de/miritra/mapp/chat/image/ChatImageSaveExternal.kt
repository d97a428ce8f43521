/*
 * Copies the image attachment of the current timeline event into the device's public Pictures
 * folder, under a subfolder named after the app. It does nothing unless both session and event are
 * loaded and the event content is an attachment with a temporary sharable URI. On Android 10 and
 * later the target is a new MediaStore row; on earlier versions a file is written directly. The
 * bytes are then streamed from the attachment URI into that target.
 */
package de.miritra.mapp.chat.image

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.chat.image.ChatImageState
import com.airbnb.mvrx.Success
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import de.miritra.staffice.R
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import java.io.File
import java.io.FileOutputStream
import org.gallarel.android.sdk.api.session.room.timeline.extractContent

class ChatImageSaveExternal(
    private val context: Context
) : Function1<ChatImageState, Unit> {

    override fun invoke(state: ChatImageState) {
        // Any Loading, Fail or Uninitialized session or event ends the call without saving.
        if (state.session !is Success || state.event !is Success) {
            return
        }

        val session = state.session()?.getOrNull()
        val message = state.event()?.extractContent()

        if (message !is MessageWithAttachmentContent) {
            return
        }

        val filename = message.getFileName()
        val mimeType = message.getMimeType()
        val uri = session!!.fileService().getTemporarySharableURI(message)
            ?: return

        val resolver = context.contentResolver
        // Android 10+ writes through MediaStore, older versions into the public Pictures folder
        val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val details = ContentValues().also {
                it.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                it.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                it.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name))
            }

            resolver.insert(collection, details)?.let {
                resolver.openOutputStream(it)
            }

        } else {
            val base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val path = "$base/${context.getString(R.string.app_name)}"
            val folder = File(path)
            val image = File(path, filename)

            // Rejects file names that resolve outside the folder, such as "../x.jpg", because the
            // canonical path would then not start with the folder path plus a separator.
            if (!image.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                return
            }

            if (!folder.exists()) {
                folder.mkdirs()
            }

            if (!image.exists()) {
                image.createNewFile()
            }

            // An existing file with the same name is overwritten, because FileOutputStream
            // truncates it.
            FileOutputStream(image)
        }

        if (output == null) {
            return
        }

        // use closes both streams; a null input stream returns early but still closes the output.
        output.use {
            val input = resolver.openInputStream(uri)
            val buffer = ByteArray(4096)

            if (input == null) {
                return
            }

            input.use {
                var read = input.read(buffer)

                // read returns -1 at end of stream; a 10000-byte file is copied in chunks of 4096,
                // 4096 and 1808 bytes.
                while (read > 0) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }

            output.flush()
        }
    }
}
