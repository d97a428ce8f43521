/*
 * Reducer that stores a registration failure: register becomes Fail holding a
 * RegisterValidationException built from the captured validation errors.
 */
package de.miritra.mapp.auth

import app.password.RegisterState
import com.airbnb.mvrx.Fail

internal class RegisterViewModelRegister2(private val errors: Set<RegisterValidationError>) :
    (RegisterState) -> RegisterState {
    override fun invoke(copy: RegisterState): RegisterState {
        return copy.copy(
            register = Fail(RegisterValidationException(errors), null)
        )
    }
}
