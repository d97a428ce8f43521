/*
 * Filters a fixed list of users by a search query. onSearchChanged only records the query in
 * state. The query selection feeds each change into a PublishSubject, whose subscriber filters the
 * initial state's users and writes the result back. Because filtering always starts from the
 * initial list, a query can be both narrowed and widened.
 */
package de.miritra.mapp.timetrack

import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import io.reactivex.subjects.PublishSubject
import timetrack.AvailableUsersSearchState

class AvailableUsersSearchViewModel(
    initialState: AvailableUsersSearchState
) : BaseMvRxViewModel<AvailableUsersSearchState>(initialState) {
    private val queryInput: PublishSubject<String> = PublishSubject.create()

    init {
        selectSubscribe(AvailableUsersSearchState::query) {
            queryInput.onNext(it)
        }
        // Filters the users of the initial state by each new query
        queryInput.subscribe { query ->
            val filteredUsers = initialState.users.filter { it.matches(query) }
            // Only users is replaced; query keeps the value set by onSearchChanged.
            setState { copy(users = filteredUsers) }
        }.disposeOnClear()
    }

    fun onSearchChanged(query: String) = setState { copy(query = query) }

    /**
     * fragmentViewModel in the list fragment creates instances through this companion factory.
     */
    companion object : MavericksViewModelFactory<AvailableUsersSearchViewModel, AvailableUsersSearchState> by ReflectionViewModelFactory(
        AvailableUsersSearchViewModel::class.java
    )

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (AvailableUsersSearchState) -> AvailableUsersSearchState) = setState(reducer)
}
