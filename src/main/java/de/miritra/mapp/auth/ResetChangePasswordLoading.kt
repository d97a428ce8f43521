/*
 * A state reducer that puts the password-change result back to Loading, keeping all other fields
 * through copy.
 */
package de.miritra.mapp.auth

import com.airbnb.mvrx.Loading
import app.password.ChangePasswordState

object ResetChangePasswordLoading : Function1<ChangePasswordState, ChangePasswordState> {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(change = Loading())
    }
}
