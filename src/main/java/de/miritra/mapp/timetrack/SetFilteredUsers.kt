/*
 * A state reducer for the user search: applied to a state, it returns a copy whose user list is
 * the one given here, with every other field unchanged.
 */
package de.miritra.mapp.timetrack

import timetrack.AvailableUsersSearchState
import timetrack.UserStatus

/**
 * Puts the users that match the search into the state; they replace the users shown before.
 */
class SetFilteredUsers(private val users: List<UserStatus>) : (AvailableUsersSearchState) -> AvailableUsersSearchState {
    override fun invoke(state: AvailableUsersSearchState): AvailableUsersSearchState = state.copy(users = users)
}
