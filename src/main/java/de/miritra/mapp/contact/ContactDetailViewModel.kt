/*
 * Loads the contact whose id is in the initial state and stores the async result in that state for
 * ContactDetailFragment to render.
 */
package de.miritra.mapp.contact

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import app.data.contact.ContactDetailState
import app.data.contact.ContactRepository
import viewmodel.ReflectionViewModelFactory

class ContactDetailViewModel(
        state: ContactDetailState,
        private val contactRepository: ContactRepository
) : BaseMvRxViewModel<ContactDetailState>(state) {

    init {
        // execute emits Loading and then Success or Fail, and each is written into contact through
        // this reducer.
        contactRepository.findById(state.id).execute {
            copy(contact = it)
        }
    }

    /**
     * The companion lets Mavericks create this view model by reflection, so the repository is
     * supplied from there.
     */
    companion object : MavericksViewModelFactory<ContactDetailViewModel, ContactDetailState> by
    ReflectionViewModelFactory(ContactDetailViewModel::class.java)
}
