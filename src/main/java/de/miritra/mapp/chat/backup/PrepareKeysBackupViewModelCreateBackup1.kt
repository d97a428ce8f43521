/*
 * Reducer returning a copy of the state whose prepare field is Loading; other fields stay
 * unchanged.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Loading
import app.ui.listeners.PrepareKeysBackupState

object PrepareKeysBackupViewModelCreateBackup1 : Function1<PrepareKeysBackupState, PrepareKeysBackupState> {
    override fun invoke(withState: PrepareKeysBackupState) = withState.copy(prepare = Loading())
}
