package app.settings

import app.mvrx.b_2
import app.mvrx.d0_2
import app.mvrx.i_2
import app.version.e_2

/**
 * Every b_2 field starts as d0_2; appVersion reads "N/A" until set.
 */
data class AppSettingsState(
    val chatEnabled: b_2<Boolean> = d0_2,
    val appVersion: String = "N/A",
    val resynchronize: b_2<e_2> = d0_2,
    val clearChatCache: b_2<e_2> = d0_2,
    val clientModules: b_2<List<String>> = d0_2
) : i_2
