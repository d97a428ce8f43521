/*
 * Copies each Async emission of the email-less password change, whether Loading, Success(false) or
 * Fail, into the state's change field.
 */
package de.miritra.mapp.auth

import com.airbnb.mvrx.Async
import app.password.ChangePasswordState

object UpdateChangePasswordAsyncFallback :
        Function2<ChangePasswordState, Async<Boolean>, ChangePasswordState> {
    override fun invoke(
            state: ChangePasswordState,
            async: Async<Boolean>
    ): ChangePasswordState {
        return state.copy(change = async)
    }
}
