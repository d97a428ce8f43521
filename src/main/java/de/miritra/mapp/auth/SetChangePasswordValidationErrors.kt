/*
 * A reducer that records client-side validation errors as a failed password change, wrapping the
 * given error set in a ChangePasswordValidationException.
 */
package de.miritra.mapp.auth

import com.airbnb.mvrx.Fail
import app.password.ChangePasswordState

class SetChangePasswordValidationErrors(val errors: Set<ChangePasswordValidationError>) :
    Function1<ChangePasswordState, ChangePasswordState> {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(
            change = Fail(de.miritra.mapp.auth.ChangePasswordValidationException(errors))
        )
    }
}
