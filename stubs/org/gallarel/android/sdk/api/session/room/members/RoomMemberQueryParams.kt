// Stands in for the chat SDK's room member query (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.room.members

import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.Membership

class RoomMemberQueryParams {
    var displayName: QueryStringValue = QueryStringValue.NoCondition
    var memberships: List<Membership> = Membership.values().toList()
}

fun roomMemberQueryParams(init: (RoomMemberQueryParams.() -> Unit) = {}): RoomMemberQueryParams =
    RoomMemberQueryParams().apply(init)
