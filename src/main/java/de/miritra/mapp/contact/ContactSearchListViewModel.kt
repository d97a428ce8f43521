/*
 * Turns the query in state into search results. Every query change is pushed into a subject, each
 * value is switched to a repository search, and the search's outcome is stored as contacts.
 */
package de.miritra.mapp.contact

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import app.data.contact.ContactRepository
import app.data.contact.ContactSearchListState
import io.reactivex.subjects.PublishSubject

class ContactSearchListViewModel(state: ContactSearchListState, val repository: ContactRepository) : BaseMvRxViewModel<ContactSearchListState>(state) {
    private val searchSubject = PublishSubject.create<String>()

    init {
        selectSubscribe(ContactSearchListState::query) {
            searchSubject.onNext(it)
        }

        // Each emitted query is mapped to a repository search
        searchSubject
            .switchMap { text ->
                repository.searchByName(text)
            }.execute {
                // switchMap drops a search once a newer query arrives, so a slow earlier search
                // cannot overwrite newer results. execute stores the loading, success or failure
                // in contacts.
                copy(contacts = it)
            }
    }

    fun onSearchChanged(query: String) {
        setState { copy(query = query) }
    }

    companion object : MavericksViewModelFactory<ContactSearchListViewModel, ContactSearchListState> by ReflectionViewModelFactory(ContactSearchListViewModel::class.java)
}
