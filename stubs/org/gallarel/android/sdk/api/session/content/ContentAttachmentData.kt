// Stands in for the chat SDK's ContentAttachmentData (the SDK is in no registry): a file to send
// into a room.
package org.gallarel.android.sdk.api.session.content

import android.net.Uri

data class ContentAttachmentData(
    @JvmField val size: Long = 0,
    @JvmField val name: String? = null,
    @JvmField val queryUri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val type: Type
) {
    enum class Type { FILE, IMAGE, AUDIO, VIDEO }
}
