package app.password

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * reset starts Uninitialized and carries a String once it holds a value.
 */
data class ForgotPasswordState(
    val reset: Async<String> = Uninitialized
) : MavericksState
