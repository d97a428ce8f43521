/*
 * Stores each state of the avatar chooser request in chooseImageRequest, replacing the earlier
 * one. The request holds the chooser intents and a file.
 */
package de.miritra.mapp.chat.profile

import android.content.Intent
import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.Async
import java.io.File

object PickAvatarReducer : (ChatProfileArgs, Async<Pair<List<Intent>, File>>) -> ChatProfileArgs {
    override fun invoke(
        state: ChatProfileArgs, it: Async<Pair<List<Intent>, File>>
    ) = state.copy(chooseImageRequest = it)
}
