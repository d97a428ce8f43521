/*
 * View model that starts loading the legal notice from the client repository when it is created.
 * Each Async emission, whether loading, success or failure, becomes a whole new LegalNoticeState
 * rather than a copy of the old one.
 */
package de.miritra.mapp.staticcontent

import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import legal.LegalNoticeState
import viewmodel.ReflectionViewModelFactory

class LegalNoticeViewModel(state: LegalNoticeState, clientRepository: ClientRepository) : BaseMvRxViewModel<LegalNoticeState>(state) {
    init {
        clientRepository.legalNotice.execute {
            LegalNoticeState(it)
        }
    }

    companion object : MavericksViewModelFactory<LegalNoticeViewModel, LegalNoticeState> by ReflectionViewModelFactory(LegalNoticeViewModel::class.java)
}
