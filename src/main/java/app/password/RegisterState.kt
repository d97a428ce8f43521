/*
 * Holds the progress of the registration request; on success its value is the submitted e-mail.
 */
package app.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class RegisterState(
    val register: Async<String> = Uninitialized,
) : MavericksState
