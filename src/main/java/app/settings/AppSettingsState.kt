package app.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * Every Async field starts as Uninitialized; appVersion reads "N/A" until set.
 */
data class AppSettingsState(
    val chatEnabled: Async<Boolean> = Uninitialized,
    val appVersion: String = "N/A",
    val resynchronize: Async<Unit> = Uninitialized,
    val clearChatCache: Async<Unit> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized
) : MavericksState
