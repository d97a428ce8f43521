package de.miritra.mapp.auth

import com.airbnb.mvrx.Success
import app.password.LoginState

internal object SetLoginSkipped: (LoginState) -> LoginState {
    override fun invoke(setState: LoginState): LoginState {
        // Success(Unit) marks the skip as done and carries no value.
        return setState.copy(loginSkipped = Success(Unit))
    }
}
