package de.miritra.mapp.auth

import com.airbnb.mvrx.Loading
import app.password.LoginState

internal object SetLoginLoading: (LoginState) -> LoginState {
    override fun invoke(setState: LoginState): LoginState {
        // Replaces any earlier login result, including a previous failure.
        return setState.copy(login = Loading())
    }
}
