package de.miritra.mapp.auth

import com.airbnb.mvrx.Fail
import app.password.LoginState

internal class SetLoginFail(private val errors: Set<LoginValidationError>): (LoginState) -> LoginState {
    override fun invoke(setState: LoginState): LoginState {
        // Every validation error travels together inside one Fail.
        return setState.copy(login = Fail(LoginValidationException(errors)))
    }
}
