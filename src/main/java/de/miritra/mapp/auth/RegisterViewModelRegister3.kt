/*
 * Reducer that copies each Async<String> stage of a registration request into register and leaves
 * other fields unchanged.
 */
package de.miritra.mapp.auth

import app.password.RegisterState
import com.airbnb.mvrx.Async

internal object RegisterViewModelRegister3 : (RegisterState, Async<String>) -> RegisterState {
    override fun invoke(copy: RegisterState, it: Async<String>): RegisterState {
        return copy.copy(
            register = it
        )
    }
}
