/*
 * Two-argument reducer that stores the given Async result, whatever its status, as the state's
 * prepare field.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Async
import app.ui.listeners.PrepareKeysBackupState

object PrepareKeysBackupViewModelCreateBackup5 : Function2<PrepareKeysBackupState, Async<Unit>, PrepareKeysBackupState> {
    override fun invoke(execute: PrepareKeysBackupState, it: Async<Unit>) = execute.copy(prepare = it)
}
