// Stands in for the chat SDK's file service (the SDK is in no registry): the handle a session
// gives out for its media files. It downloads the chat server's media (internal/server/ChatServer)
// into the app's cache; other apps get such a copy through the app's FileProvider.
package org.gallarel.android.sdk.api.session.file

import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl
import org.gallarel.android.sdk.internal.server.ChatServer

class FileService(private val server: ChatServer) {

    /** The app's context, handed on by the login (AuthenticationService); without it no file is given. */
    var context: android.content.Context? = null

    /**
     * A uri other apps may read for the attachment of [messageContent], or null while it can't be
     * had: its file in the app's cache (see [cached]), given out through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    fun getTemporarySharableURI(messageContent: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent): android.net.Uri? {
        val url = messageContent.getFileUrl() ?: return null
        val context = context ?: return null
        val file = cached(url, messageContent.getFileName()) ?: return null
        return androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /**
     * The file of the attachment at [url], downloaded (and decrypted with [elementToDecrypt]) if
     * need be; the stand-in encrypts no media.
     */
    suspend fun downloadFile(
        fileName: String,
        mimeType: String?,
        url: String?,
        elementToDecrypt: org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt?
    ): java.io.File = url?.let { cached(it, fileName) } ?: throw java.io.FileNotFoundException("No media for $fileName")

    /**
     * The media at [url] copied once into the app's cache as [fileName]: the chat server's, or for
     * a message not yet sent the local file (a file: or content: url). Null without a context, or
     * for a url of the server that it does not hold. One copy at a time, so none is read half written.
     */
    @Synchronized
    private fun cached(url: String, fileName: String): java.io.File? {
        val context = context ?: return null
        val file = java.io.File(context.cacheDir, "media/" + Integer.toHexString(url.hashCode()) + "/" + java.io.File(fileName).name)
        if (!file.exists()) {
            val input = if (url.startsWith(ChatServer.MEDIA_URL_PREFIX)) server.media(url)?.inputStream()
                else context.contentResolver.openInputStream(android.net.Uri.parse(url))
            input ?: return null
            file.parentFile!!.mkdirs()
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
        }
        return file
    }
}
