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

    /** The file's name, its info, the message's relation and the new content of an edit. */
    @JvmField var filename: String? = null
    @JvmField var info: FileInfo? = null
    @JvmField var relatesTo: org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent? = null
    @JvmField var newContent: Map<String, @JvmSuppressWildcards Any?>? = null

    /** As MessageFileContentJsonAdapter builds it; file is the encrypted file's info. */
    constructor(
        msgType: String, body: String, filename: String?, info: FileInfo?, url: String?,
        relatesTo: org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent?,
        newContent: Map<String, Any?>?, file: EncryptedFileInfo?
    ) : this(msgType, body, url, file, info?.mimeType) {
        this.filename = filename
        this.info = info
        this.relatesTo = relatesTo
        this.newContent = newContent
    }
}
