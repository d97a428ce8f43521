// Stands in for the chat SDK's GetMediaConfigResult (the SDK is in no registry): the body of the
// homeserver's media config response.
package org.gallarel.android.sdk.internal.session.media

import com.squareup.moshi.Json

data class GetMediaConfigResult(
    /** The largest upload the server accepts, in bytes; null when it sets no limit. */
    @Json(name = "m.upload.size") val maxUploadSize: Long? = null
)
