/*
 * Holds the terms-of-use state, and its companion hands view-model creation to
 * ReflectionViewModelFactory.
 */
package de.miritra.mapp.staticcontent

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import legal.TermsOfUseState
import client.ClientRepository

class TermsOfUseViewModel(state: TermsOfUseState,
                          clientRepository: ClientRepository)
    : BaseMvRxViewModel<TermsOfUseState>(state) {
    init {
        // The request starts as soon as the view model is built. execute turns each Async step
        // (Loading, then Success or Fail) into a new state whose content is that step.
        clientRepository.termsOfUse().execute { TermsOfUseState(content = it) }
    }

    companion object : MavericksViewModelFactory<TermsOfUseViewModel, TermsOfUseState> by ReflectionViewModelFactory(TermsOfUseViewModel::class.java)
}
