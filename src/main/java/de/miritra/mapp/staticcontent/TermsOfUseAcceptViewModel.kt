/*
 * Holds the state of the terms-of-use screen. Construction starts loading the terms into content,
 * and acceptTermsOfUse sends the acceptance into accept. The Async progress of each request is
 * copied into the state for the fragment to render.
 */
package de.miritra.mapp.staticcontent

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import legal.StaticContentRepository
import legal.TermsOfUseAcceptState

class TermsOfUseAcceptViewModel(
    state: TermsOfUseAcceptState,
    clientRepository: ClientRepository,
    private val staticContentRepository: StaticContentRepository
) : BaseMvRxViewModel<TermsOfUseAcceptState>(state) {

    init {
        clientRepository.loadTermsOfUse().execute { copy(content = it) }
    }

    fun acceptTermsOfUse() {
        staticContentRepository.acceptTermsOfUse().execute { copy(accept = it) }
    }

    /**
     * Lets fragmentViewModel build this view model, together with its repository dependencies,
     * through ReflectionViewModelFactory.
     */
    companion object : MavericksViewModelFactory<TermsOfUseAcceptViewModel, TermsOfUseAcceptState> by ReflectionViewModelFactory(TermsOfUseAcceptViewModel::class.java)

}
