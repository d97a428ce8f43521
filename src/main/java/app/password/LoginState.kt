/*
 * Holds the login screen's state: the login request's progress, whether a stored login skipped the
 * form, and flags for resync and sync.
 */
package app.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import app.di.BaseState

data class LoginState(
    val login: Async<BaseState<String>> = Uninitialized,
    val loginSkipped: Async<Unit> = Uninitialized,
    val resyncRequired: Boolean = false,
    val sync: Boolean = false,
) : MavericksState
