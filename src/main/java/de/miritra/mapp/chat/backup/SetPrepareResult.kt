/*
 * Reducer that stores any async outcome of the prepare step as given, whether loading, success or
 * failure.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Async
import app.ui.listeners.BackupForgotPasswordState
import kotlin.Unit

internal object SetPrepareResult : (BackupForgotPasswordState, Async<Unit>) -> BackupForgotPasswordState {

    override fun invoke(state: BackupForgotPasswordState, result: Async<Unit>) = state.copy(prepare = result)
}
