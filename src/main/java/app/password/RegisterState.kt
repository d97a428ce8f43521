package app.password

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Registration result holds a String on success and starts Uninitialized.
 */
data class RegisterState(
    val register: Async<String> = Uninitialized,
) : MavericksState
