// Stands in for the chat SDK's AggregatedRelations (the SDK is in no registry): the JSON model that
// AggregatedRelationsJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.Json

data class AggregatedRelations(
    @Json(name = "m.annotation") @JvmField val annotations: AggregatedAnnotation? = null,
    @Json(name = "m.reference") @JvmField val references: DefaultUnsignedRelationInfo? = null
)
