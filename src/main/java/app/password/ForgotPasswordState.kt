/*
 * Holds the password reset request's async result, starting Uninitialized.
 */
package app.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ForgotPasswordState(
    val reset: Async<String> = Uninitialized
) : MavericksState
