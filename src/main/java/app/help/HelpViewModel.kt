/*
 * Declares a Mavericks view model over HelpFormState that takes its initial state, a SupportApi
 * and auth and client repositories through the constructor, passing the state to BaseMvRxViewModel
 * and keeping the three dependencies as public properties.
 */
package app.help

import client.ClientRepository
import app.password.AuthRepository
import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class HelpViewModel(state: HelpFormState,
                    val helpRepository: SupportApi,
                    val authRepository: AuthRepository,
                    val clientRepository: ClientRepository) :
    BaseMvRxViewModel<HelpFormState>(state) {

    /**
     * The companion forwards every MavericksViewModelFactory member to a ReflectionViewModelFactory built from this
     * class.
     */
    companion object Factory : MavericksViewModelFactory<HelpViewModel, HelpFormState> by ReflectionViewModelFactory(HelpViewModel::class.java)

}
