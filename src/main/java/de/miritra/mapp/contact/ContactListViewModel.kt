package de.miritra.mapp.contact

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.data.contact.ContactListState
import app.data.contact.ContactRepository
import sync.SyncRepository

class ContactListViewModel(state: ContactListState, repository: ContactRepository, private val syncRepository: SyncRepository) : BaseMvRxViewModel<ContactListState>(state) {
    init {
        // Loads every contact once, when the view model is created. The async result, including
        // loading and failure, is stored in contacts.
        repository.findAll().execute {
            copy(contacts = it)
        }
    }

    /**
     * Pull-to-refresh: synchronizes with the server; the contacts stream above picks up the new
     * rows by itself, refresh only carries the outcome.
     */
    fun refresh() {
        syncRepository.synchronize().execute {
            copy(refresh = it)
        }
    }

    companion object : MavericksViewModelFactory<ContactListViewModel, ContactListState> by ReflectionViewModelFactory(ContactListViewModel::class.java)
}
