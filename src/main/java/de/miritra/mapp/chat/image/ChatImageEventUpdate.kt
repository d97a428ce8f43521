/*
 * Reducer that stores the latest Async<TimelineEvent> in the event field, so Loading, Success and
 * Fail states all reach ChatImageState.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Async
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

object ChatImageEventUpdate : Function2<ChatImageState, Async<TimelineEvent>, ChatImageState> {

    override fun invoke(state: ChatImageState, it: Async<TimelineEvent>) =
        state.copy(event = it)
}
