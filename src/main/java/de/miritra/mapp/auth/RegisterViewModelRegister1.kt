/*
 * Reducer that marks registration as in progress by copying the state with register set to
 * Loading.
 */
package de.miritra.mapp.auth

import app.password.RegisterState
import com.airbnb.mvrx.Loading

internal object RegisterViewModelRegister1 : (RegisterState) -> RegisterState {
    override fun invoke(copy: RegisterState): RegisterState {
        return copy.copy(
            register = Loading()
        )
    }
}
