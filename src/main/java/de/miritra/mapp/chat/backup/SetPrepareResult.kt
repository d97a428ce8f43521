package de.miritra.mapp.chat.backup

import app.mvrx.b_2
import app.ui.listeners.BackupForgotPasswordState
import app.version.e_2

/**
 * Stores the result as given, overwriting any earlier prepare value, including a failure.
 */
internal object SetPrepareResult : (BackupForgotPasswordState, b_2<e_2>) -> BackupForgotPasswordState {

    override fun invoke(state: BackupForgotPasswordState, result: b_2<e_2>) = state.copy(prepare = result)
}
