// Stands in for the chat SDK's ToDeviceSyncResponse (the SDK is in no registry): the events sent
// to this device in a sync, as ToDeviceSyncResponseJsonAdapter reads and writes them.
package org.gallarel.android.sdk.api.session.sync.model

import org.gallarel.android.sdk.api.session.events.model.Event

data class ToDeviceSyncResponse(@JvmField val events: List<Event>? = null)
