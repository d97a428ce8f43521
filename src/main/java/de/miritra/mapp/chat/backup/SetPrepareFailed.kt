/*
 * Reducer that marks the prepare step as failed with the given password validation errors.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Fail
import app.ui.listeners.BackupForgotPasswordState

internal class SetPrepareFailed(private val errors: Set<KeysBackupPasswordValidationError>) :
    (BackupForgotPasswordState) -> BackupForgotPasswordState {

    /**
     * The Fail holds no value, only the exception that wraps the error set.
     */
    override fun invoke(state: BackupForgotPasswordState) =
        state.copy(prepare = Fail(KeysBackupPasswordValidationException(errors), null))
}
