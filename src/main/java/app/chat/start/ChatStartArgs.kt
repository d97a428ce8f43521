/*
 * Mavericks state for the chat start screen. Each Async field starts Uninitialized and is filled
 * by its own source. action mirrors targetScreen. ready stays false until chatState holds
 * ACTIVATED, so an Uninitialized chat state gives false.
 */
package app.chat.start

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.chat.start.TargetScreen
import de.miritra.mapp.chat.user.ChatState
import app.di.BaseState
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

/**
 * State of the chat start screen. Each source the view model observes writes its own field:
 * the backup version, the user's chat state, the screen to go to next and the client's name.
 * sessionActive (the fragment argument) tells whether a chat session is already open, so the
 * target screen follows the session's loading.
 */
data class ChatStartArgs(
    val sessionActive: Boolean = false,
    val keysVersion: Async<BaseState<KeysVersionResult>> = Uninitialized,
    val chatState: Async<ChatState> = Uninitialized,
    val targetScreen: Async<TargetScreen> = Uninitialized,
    val displayName: Async<String> = Uninitialized,
    val logoUrl: Async<String?> = Uninitialized
) : MavericksState {
    /**
     * Builds the state from the optional fragment argument. A null, as when no argument was given,
     * means no session is open.
     */
    constructor(sessionActiveArg: Boolean?) : this(sessionActive = sessionActiveArg ?: false)

    /** The navigation the screen acts on: the target screen once it is known. */
    val action: Async<TargetScreen>
        get() = targetScreen

    /** The room list may open once the user's chat is activated. */
    val ready: Boolean
        get() = chatState() == ChatState.ACTIVATED
}
