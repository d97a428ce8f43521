// Stands in for the chat SDK's file service (the SDK is in no registry): the handle a session
// gives out for its media files. The stand-in keeps no media: an attachment on the device is
// shared as a copy in the app's cache, through the app's FileProvider.
package org.gallarel.android.sdk.api.session.file

import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl

class FileService {

    /** The app's context, handed on by the login (AuthenticationService); without it no uri is given. */
    var context: android.content.Context? = null

    /**
     * A uri other apps may read for the attachment of [messageContent], or null while the file
     * is not on the device. The stand-in has no media repository: only an attachment sent from
     * this device (a file: or content: url) is on it. It is copied once into the app's cache and
     * given out through the app's FileProvider (authority: package name + ".fileprovider").
     */
    fun getTemporarySharableURI(messageContent: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent): android.net.Uri? {
        val url = messageContent.getFileUrl()?.takeIf { it.startsWith("file://") || it.startsWith("content://") } ?: return null
        val context = context ?: return null
        val file = java.io.File(context.cacheDir, "shared/" + Integer.toHexString(url.hashCode()) + "/" + java.io.File(messageContent.getFileName()).name)
        if (!file.exists()) {
            file.parentFile!!.mkdirs()
            val input = context.contentResolver.openInputStream(android.net.Uri.parse(url)) ?: return null
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
        }
        return androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /**
     * The file of the attachment at [url], downloaded (and decrypted with [elementToDecrypt]) if
     * need be. The stand-in has no media repository, so only a local file url gives a file.
     */
    suspend fun downloadFile(
        fileName: String,
        mimeType: String?,
        url: String?,
        elementToDecrypt: org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt?
    ): java.io.File {
        if (url != null && url.startsWith("file://")) {
            return java.io.File(url.substring(7))
        }
        throw java.io.FileNotFoundException("No media for $fileName")
    }
}
