/*
 * Loads the privacy policy through ClientRepository once, as the view model is built. The
 * companion factory lets Mavericks create it by reflection.
 */
package de.miritra.mapp.staticcontent

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import client.ClientRepository
import legal.PrivacyPolicyState

class PrivacyPolicyViewModel(state: PrivacyPolicyState,
                             clientRepository: ClientRepository) :
    BaseMvRxViewModel<PrivacyPolicyState>(state) {

	companion object : MavericksViewModelFactory<PrivacyPolicyViewModel, PrivacyPolicyState>
	by ReflectionViewModelFactory<PrivacyPolicyViewModel, PrivacyPolicyState>(
          PrivacyPolicyViewModel::class.java)

	init {
		/**
		 * The execute call replaces the whole state with each Async stage of the request: loading,
		 * then success or failure.
		 */
		clientRepository.client().execute { PrivacyPolicyState(it) }
	}
}
