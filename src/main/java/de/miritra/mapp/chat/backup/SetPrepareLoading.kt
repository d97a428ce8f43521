/*
 * Reducer that puts the prepare step into the loading state and leaves every other state field as
 * it was.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Loading
import app.ui.listeners.BackupForgotPasswordState

internal object SetPrepareLoading : (BackupForgotPasswordState) -> BackupForgotPasswordState {

    override fun invoke(state: BackupForgotPasswordState) = state.copy(prepare = Loading())
}
