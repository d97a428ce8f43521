/*
 * Reducer that copies the current progress value from the held CreateProgress into the state's
 * progress field.
 */
package de.miritra.mapp.chat.backup

import app.room.CreateProgress
import app.ui.listeners.BackupForgotPasswordState

internal class SetProgress(private val createProgress: CreateProgress) : (BackupForgotPasswordState) -> BackupForgotPasswordState {

    /**
     * Progress is read each time the reducer runs, not when it is built.
     */
    override fun invoke(state: BackupForgotPasswordState) = state.copy(progress = createProgress.progress)
}
