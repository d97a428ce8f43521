// Stands in for the chat SDK's MessageImageContent (the SDK is in no registry): an m.image message
// with the image's url, or the encrypted file's info when the room is encrypted.
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo

data class MessageImageContent(
    override val msgType: String,
    override val body: String,
    @JvmField val url: String? = null,
    @JvmField val encryptedFileInfo: EncryptedFileInfo? = null,
    @JvmField val mimeType: String? = null
) : MessageWithAttachmentContent {
    override fun getMimeType(): String? = mimeType
}
