package de.miritra.mapp.auth

import app.di.BaseState
import com.airbnb.mvrx.Async
import app.password.LoginState

internal object SetLoginAsync: (LoginState, Async<BaseState<String>>) -> LoginState {
    override fun invoke(execute: LoginState, it: Async<BaseState<String>>): LoginState {
        // Stores the given async value as-is, whatever its stage.
        return execute.copy(login = it)
    }
}
