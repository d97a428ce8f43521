package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Async
import results.Result2
import sessions.MatrixSession

object ChatImageSessionUpdate : Function2<ChatImageState, Async<Result2<MatrixSession>>, ChatImageState> {

    /**
     * Keeps the whole async result so loading can be told apart from failure.
     */
    override fun invoke(state: ChatImageState, it: Async<Result2<MatrixSession>>) =
        state.copy(session = it)
}
