/*
 * Reducer that stores the latest Async<Optional<Session>> in session; Success wrapping an empty
 * Optional still passes the Success checks elsewhere.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Async
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.Optional

object ChatImageSessionUpdate : Function2<ChatImageState, Async<Optional<Session>>, ChatImageState> {

    override fun invoke(state: ChatImageState, it: Async<Optional<Session>>) =
        state.copy(session = it)
}
