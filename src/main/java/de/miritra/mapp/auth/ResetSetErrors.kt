/*
 * Reducer that marks reset as failed with a validation exception carrying the given errors and no
 * earlier value.
 */
package de.miritra.mapp.auth

import app.password.ForgotPasswordState
import com.airbnb.mvrx.Fail

class ResetSetErrors(private val errors: Set<ForgotPasswordValidationError>) : (ForgotPasswordState) -> ForgotPasswordState {
    override fun invoke(it: ForgotPasswordState): ForgotPasswordState = it.copy(reset = Fail(ForgotPasswordValidationException(errors), null))
}
