// Stands in for the chat SDK's PresenceSyncResponse (the SDK is in no registry): the JSON model that
// PresenceSyncResponseJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

data class PresenceSyncResponse(
    @Json(name = "events") @JvmField val events: List<Event>? = null
)
