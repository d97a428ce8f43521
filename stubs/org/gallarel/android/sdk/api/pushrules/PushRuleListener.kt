// Stands in for the chat SDK's push rule listener (the SDK is in no registry): told of the events
// of a sync whose push rules ask to notify.
package org.gallarel.android.sdk.api.pushrules

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

interface PushRuleListener {
    fun onEvents(events: List<TimelineEvent>)
}
