/*
 * Reducer that marks prepare as failed, wrapping the captured password validation errors in an
 * exception; the Fail carries no value.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Fail
import app.ui.listeners.PrepareKeysBackupState

class PrepareKeysBackupViewModelCreateBackup2(
    private val errors: Set<KeysBackupPasswordValidationError>
) : Function1<PrepareKeysBackupState, PrepareKeysBackupState> {
    override fun invoke(withState: PrepareKeysBackupState) = withState.copy(prepare = Fail(KeysBackupPasswordValidationException(errors), null))
}
