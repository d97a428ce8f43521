package de.miritra.mapp.auth

import app.password.LoginState
import app.password.LoginViewModel

internal class SetSyncState(private val viewModel: LoginViewModel) : (LoginState) -> LoginState {
    override fun invoke(setState: LoginState): LoginState {
        // Sync status is read each time the reducer runs, not at construction.
        return setState.copy(sync = viewModel.syncRepository.isSynced())
    }

}
