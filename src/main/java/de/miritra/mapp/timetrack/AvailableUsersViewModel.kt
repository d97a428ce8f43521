/*
 * Keeps a list of users for a status filter, plus two separate async fields for the outcome of
 * changing the filter and of refreshing. Every load calls getUsersByStatus and hands the stream to
 * execute, which writes Loading and then Success or Fail into users. Side effects attached with
 * doOnSuccess and doOnError record the outcome in filterResponse or refresh. setFilter saves the
 * new filter in state, and refreshUsers reads it back, so a refresh reloads the last chosen
 * filter.
 */
package de.miritra.mapp.timetrack

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import timetrack.AvailableUsersState
import timetrack.TimeTrackRepository
import viewmodel.ReflectionViewModelFactory

class AvailableUsersViewModel(
    initialState: AvailableUsersState,
    private val timeTrackRepository: TimeTrackRepository
) : BaseMvRxViewModel<AvailableUsersState>(initialState) {

    companion object Factory : MavericksViewModelFactory<AvailableUsersViewModel, AvailableUsersState> {
        const val defaultCount = 0
        /**
         * create and initialState are both handed on to this shared reflection-based factory.
         */
        private val factory =
            ReflectionViewModelFactory<AvailableUsersViewModel, AvailableUsersState>(
                AvailableUsersViewModel::class.java
            )
        override fun create(
            viewModelContext: ViewModelContext,
            state: AvailableUsersState): AvailableUsersViewModel {
            return this.factory.create(viewModelContext, state)
        }
        override fun initialState(viewModelContext: ViewModelContext): AvailableUsersState {
            return this.factory.initialState(viewModelContext)
        }
    }

    init {

        // The first load always uses ALL, whatever filter initialState holds.
        val users = timeTrackRepository.getUsersByStatus(StatusFilter.ALL)
        users.execute { copy(users = it) }
    }

    fun setFilter(filter: StatusFilter) {
        // Clearing filterResponse first means a Fail left from an earlier filter change does not
        // stay visible while the new request runs.
        setState { copy(filterResponse = Uninitialized) }
        setState { copy(filter = filter) }
        val users = timeTrackRepository.getUsersByStatus(filter)
            .doOnError { onFilterFailed(it) }
        users.execute { copy(users = it) }
    }

    fun refreshUsers() {
        // Reset so that only the result of this reload sets refresh to Success or Fail.
        setState { copy(refresh = Uninitialized) }
        withState { state ->
            // The refresh state follows the outcome of reloading the users for the current filter
            val users = timeTrackRepository.getUsersByStatus(state.filter)
                .doOnSuccess { onRefreshSucceeded() }
                .doOnError { onRefreshFailed(it) }
            users.execute { copy(users = it) }
        }
    }

    fun onFilterFailed(error: Throwable) = setState { copy(filterResponse = Fail(error)) }

    fun onRefreshSucceeded() = setState { copy(refresh = Success(Unit)) }

    fun onRefreshFailed(error: Throwable) = setState { copy(refresh = Fail(error)) }

}
