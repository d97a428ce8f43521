package app.password

import client.ClientRepository
import app.di.InjectingViewModelFactory
import app.preferences.SharedPreferences
import sync.SyncRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class LoginViewModel(
    state: LoginState,
    private val repository: AuthRepository,
    private val syncRepository: SyncRepository,
    private val clientRepository: ClientRepository,
    private val sharedPreferences: SharedPreferences,
) : BaseMvRxViewModel<LoginState>(state) {

    /**
     * The delegated InjectingViewModelFactory creates instances, so callers never call the
     * constructor directly.
     */
    companion object Factory :
        MavericksViewModelFactory<LoginViewModel, LoginState> by InjectingViewModelFactory(LoginViewModel::class.java) {

        const val DEFAULT_RETRY_DELAY = 0
    }

    /**
     * resyncRequired only ever moves from false to true here, and the subscription is disposed
     * when the view model is cleared.
     */
    init {
        // Takes the first value from the repository and flags a required resync if it is set
        repository.resyncRequired()
            .firstElement()
            .filter { it }
            .subscribe { setState { copy(resyncRequired = true) } }
            .disposeOnClear()
    }
}
