// Stands in for the chat SDK's MessageWithAttachmentContent.getFileUrl() (the SDK is in no
// registry): where the attachment's file is, the encrypted file's url first.
package org.gallarel.android.sdk.api.session.room.model.message

fun MessageWithAttachmentContent.getFileUrl(): String? = when (this) {
    is MessageImageContent -> encryptedFileInfo?.url ?: url
    is MessageVideoContent -> encryptedFileInfo?.url ?: url
    is MessageFileContent -> encryptedFileInfo?.url ?: url
    else -> null
}
