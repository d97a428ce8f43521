// Stands in for the chat SDK's MessageVideoContent (the SDK is in no registry): an m.video message
// with the video's url (or encrypted file info) and the info on its thumbnail.
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo

data class MessageVideoContent(
    override val msgType: String,
    override val body: String,
    @JvmField val videoInfo: VideoInfo? = null,
    @JvmField val url: String? = null,
    @JvmField val encryptedFileInfo: EncryptedFileInfo? = null
) : MessageWithAttachmentContent {
    override fun getMimeType(): String? = videoInfo?.mimeType
}

/** The video's MIME type and its thumbnail: plain url, or encrypted file info, and its info. */
data class VideoInfo(
    @JvmField val mimeType: String? = null,
    @JvmField val thumbnailInfo: ThumbnailInfo? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val thumbnailFile: EncryptedFileInfo? = null,
    /** The size of the video file in bytes. */
    @JvmField val size: Long? = null
) {
    /** The video's width and height in pixels and its length in milliseconds. */
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var duration: Int = 0

    /** As VideoInfoJsonAdapter builds it. */
    constructor(
        mimeType: String?, width: Int, height: Int, size: Long, duration: Int,
        thumbnailInfo: ThumbnailInfo?, thumbnailUrl: String?, thumbnailFile: EncryptedFileInfo?
    ) : this(mimeType, thumbnailInfo, thumbnailUrl, thumbnailFile, size) {
        this.width = width
        this.height = height
        this.duration = duration
    }
}
