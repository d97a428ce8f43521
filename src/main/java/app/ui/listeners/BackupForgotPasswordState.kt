/*
 * Immutable Mavericks state for backup creation: the async preparation outcome and a progress
 * value starting at zero.
 */
package app.ui.listeners

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class BackupForgotPasswordState(
    val prepare: Async<Unit> = Uninitialized,
    val progress: Int = 0
) : MavericksState
