/*
 * Holds the e-mail for a password change and the change request's async result.
 */
package app.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ChangePasswordState(
    val email: String? = null,
    val change: Async<Boolean> = Uninitialized
) : MavericksState {
    constructor(email: String?) : this(email, Uninitialized)
}
