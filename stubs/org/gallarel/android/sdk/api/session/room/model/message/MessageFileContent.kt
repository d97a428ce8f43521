// Stands in for the chat SDK's MessageFileContent (the SDK is in no registry): an m.file message
// with the file's url, or the encrypted file's info when the room is encrypted.
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo

data class MessageFileContent(
    override val msgType: String,
    override val body: String,
    @JvmField val url: String? = null,
    @JvmField val encryptedFileInfo: EncryptedFileInfo? = null,
    @JvmField val mimeType: String? = null
) : MessageWithAttachmentContent {
    override fun getMimeType(): String? = mimeType
}
