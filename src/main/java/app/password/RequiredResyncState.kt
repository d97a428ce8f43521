package app.password

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Tracks the resynchronization request, which carries no result value and starts Uninitialized.
 */
data class RequiredResyncState(
    val resynchronize: Async<Unit> = Uninitialized,
) : MavericksState
