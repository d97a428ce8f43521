/*
 * Reducer that puts reset into Loading and keeps every other field through copy.
 */
package de.miritra.mapp.auth

import app.password.ForgotPasswordState
import com.airbnb.mvrx.Loading

object ResetClearState : (ForgotPasswordState) -> ForgotPasswordState {
    override fun invoke(it: ForgotPasswordState): ForgotPasswordState = it.copy(reset = Loading())
}
