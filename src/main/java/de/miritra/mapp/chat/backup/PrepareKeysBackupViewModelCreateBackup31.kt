/*
 * Reducer copying the progress value from the captured CreateProgress into the state, leaving
 * other fields unchanged.
 */
package de.miritra.mapp.chat.backup

import app.room.CreateProgress
import app.ui.listeners.PrepareKeysBackupState

class PrepareKeysBackupViewModelCreateBackup31(
    private val it: CreateProgress
) : Function1<PrepareKeysBackupState, PrepareKeysBackupState> {
    override fun invoke(withState: PrepareKeysBackupState) = withState.copy(progress = it.progress)
}
