/*
 * Reducer that stores the given Async result, of any kind, as the state's reset field.
 */
package de.miritra.mapp.auth

import app.password.ForgotPasswordState
import com.airbnb.mvrx.Async

object ResetExecute : (ForgotPasswordState, Async<String>) -> ForgotPasswordState {
    override fun invoke(state: ForgotPasswordState, it: Async<String>): ForgotPasswordState = state.copy(reset = it)
}
