package app.help

import app.client.ClientRepository
import app.password.AuthRepository
import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import app.mvrx.s_2

class HelpViewModel(state: HelpFormState,
                    val helpRepository: SupportApi,
                    val authRepository: AuthRepository,
                    val clientRepository: ClientRepository) :
    BaseMvRxViewModel<HelpFormState>(state) {

    /**
     * The companion forwards every s_2 member to a ReflectionViewModelFactory built from this
     * class.
     */
    companion object Factory : s_2<HelpViewModel, HelpFormState> by ReflectionViewModelFactory(HelpViewModel::class.java)

}
