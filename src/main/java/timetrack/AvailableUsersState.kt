package timetrack

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.timetrack.StatusFilter

/**
 * The state for the available users view.
 */
data class AvailableUsersState(
    val users: Async<List<UserStatus>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized,
    val filter: StatusFilter = StatusFilter.ALL,
    val filterResponse: Async<Unit> = Uninitialized
) : MavericksState
