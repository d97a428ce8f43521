package app.password

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

data class ChangePasswordState(
    val email: String? = null,
    val change: Async<Boolean> = Uninitialized
) : MavericksState {
    /**
     * Lets the state be built from the email alone, with change starting Uninitialized.
     */
    constructor(email: String?) : this(email, Uninitialized)
}
