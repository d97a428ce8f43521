package app.password

import app.di.InjectingViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class RegisterViewModel(
    state: RegisterState,
    private val repository: AuthRepository,
) : BaseMvRxViewModel<RegisterState>(state) {

    /**
     * Instances come from the delegated InjectingViewModelFactory rather than from direct
     * constructor calls.
     */
    companion object Factory :
        MavericksViewModelFactory<RegisterViewModel, RegisterState> by InjectingViewModelFactory(RegisterViewModel::class.java)
}
