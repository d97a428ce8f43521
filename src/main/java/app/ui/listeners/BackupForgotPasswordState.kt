package app.ui.listeners

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Every property has a default, so the state starts unprepared with progress 0.
 */
data class BackupForgotPasswordState(
    val prepare: Async<Unit> = Uninitialized,
    val progress: Int = 0
) : MavericksState
