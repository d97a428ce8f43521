// Stands in for the chat SDK's file service (the SDK is in no registry): the handle a session
// gives out for its media files. The stand-in keeps no media, so it offers nothing yet.
package org.gallarel.android.sdk.api.session.file

import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl

class FileService {

    /**
     * A uri other apps may read for the attachment of [messageContent], or null while the file
     * is not on the device. The stand-in has no media repository: only an attachment sent from
     * this device (a file: or content: url) is on it.
     */
    fun getTemporarySharableURI(messageContent: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent): android.net.Uri? =
        messageContent.getFileUrl()?.takeIf { it.startsWith("file://") || it.startsWith("content://") }?.let { android.net.Uri.parse(it) }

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
