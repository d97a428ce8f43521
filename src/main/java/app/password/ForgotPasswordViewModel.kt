package app.password

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import viewmodel.ReflectionViewModelFactory

class ForgotPasswordViewModel(
    state: ForgotPasswordState,
    val repository: AuthRepository
) : BaseMvRxViewModel<ForgotPasswordState>(state) {

    /**
     * The companion object is the factory, and it delegates construction to
     * ReflectionViewModelFactory for this class.
     */
    companion object ForgotPasswordViewModelFactory :
        MavericksViewModelFactory<ForgotPasswordViewModel, ForgotPasswordState>
        by ReflectionViewModelFactory(ForgotPasswordViewModel::class.java)
}
