// Stands in for the chat SDK's room summary query (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.room

import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.Membership

class RoomSummaryQueryParams {
    var roomId: QueryStringValue = QueryStringValue.NoCondition
    var memberships: List<Membership> = Membership.values().toList()
}

fun roomSummaryQueryParams(init: (RoomSummaryQueryParams.() -> Unit) = {}): RoomSummaryQueryParams =
    RoomSummaryQueryParams().apply(init)
