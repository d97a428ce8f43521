// Stands in for the chat SDK's MessageWithAttachmentContent (the SDK is in no registry): a message
// that carries a file, with the file's MIME type.
package org.gallarel.android.sdk.api.session.room.model.message

interface MessageWithAttachmentContent : MessageContent {
    fun getMimeType(): String?
}
