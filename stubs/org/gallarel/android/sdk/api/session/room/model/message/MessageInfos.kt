// Stands in for the chat SDK's message info models (the SDK is in no registry): what an audio, file,
// image or location message tells about its media, as the generated adapters beside them
// (AudioInfoJsonAdapter and the others) read and write it.
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo

data class AudioInfo(
    @JvmField val mimeType: String? = null,
    @JvmField val size: Long? = null,
    @JvmField val duration: Int? = null
)

/** A voice message's length and the loudness samples drawn as its waveform. */
data class AudioWaveformInfo(
    @JvmField val duration: Int? = null,
    @JvmField val waveform: List<Int>? = null
)

data class FileInfo(
    @JvmField val mimeType: String?,
    @JvmField val size: Long = 0,
    @JvmField val thumbnailInfo: ThumbnailInfo? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val thumbnailFile: EncryptedFileInfo? = null
)

data class ImageInfo(
    @JvmField val mimeType: String?,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val size: Long = 0,
    @JvmField val thumbnailInfo: ThumbnailInfo? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val thumbnailFile: EncryptedFileInfo? = null
)

/** The map thumbnail of a location message. */
data class LocationInfo(
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val thumbnailInfo: ThumbnailInfo? = null,
    @JvmField val thumbnailFile: EncryptedFileInfo? = null
)
