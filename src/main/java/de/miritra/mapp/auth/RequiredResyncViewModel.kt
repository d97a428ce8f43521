package de.miritra.mapp.auth

import app.password.AuthRepository
import app.password.RequiredResyncState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import sync.SyncRepository

class RequiredResyncViewModel(
    state: RequiredResyncState,
    val syncRepository: SyncRepository,
    val authRepository: AuthRepository
) : BaseMvRxViewModel<RequiredResyncState>(state) {

    /**
     * The resync starts as soon as the view model is created; each result stage lands in
     * resynchronize.
     * Once it has run, the login's resync flag is cleared.
     */
    init {
        syncRepository.resynchronize().andThen(authRepository.clearResyncRequired()).execute { copy(resynchronize = it) }
    }

    /**
     * Runs the resync again after it failed.
     */
    fun retry() {
        syncRepository.resynchronize().andThen(authRepository.clearResyncRequired()).execute(RequiredResyncViewModelRetry1)
    }

    /**
     * The factory builds this view model by reflection.
     */
    companion object : MavericksViewModelFactory<RequiredResyncViewModel, RequiredResyncState> by ReflectionViewModelFactory<RequiredResyncViewModel, RequiredResyncState>(
        RequiredResyncViewModel::class.java
    )
}
