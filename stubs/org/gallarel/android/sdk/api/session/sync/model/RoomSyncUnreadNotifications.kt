// Stands in for the chat SDK's RoomSyncUnreadNotifications (the SDK is in no registry): the JSON model that
// RoomSyncUnreadNotificationsJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

data class RoomSyncUnreadNotifications(
    @Json(name = "events") @JvmField val events: List<Event>? = null,
    @Json(name = "notification_count") @JvmField val notificationCount: Int? = null,
    @Json(name = "highlight_count") @JvmField val highlightCount: Int? = null
)
