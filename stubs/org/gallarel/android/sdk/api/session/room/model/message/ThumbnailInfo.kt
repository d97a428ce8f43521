// Stands in for the chat SDK's ThumbnailInfo (the SDK is in no registry): the JSON model that
// ThumbnailInfoJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json

data class ThumbnailInfo(
    @Json(name = "w") @JvmField val width: Int,
    @Json(name = "h") @JvmField val height: Int,
    @Json(name = "size") @JvmField val size: Long,
    @Json(name = "mimetype") @JvmField val mimeType: String? = null
)
