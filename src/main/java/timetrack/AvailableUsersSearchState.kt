package timetrack

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState

/**
 * State for the available users search view.
 */
data class AvailableUsersSearchState(
    val users: List<UserStatus>,
    @PersistState val query: String = ""
) : MavericksState {
    /**
     * Gives a real one-argument constructor; Kotlin defaults alone add none on the JVM.
     */
    constructor(users: List<UserStatus>) : this(users, "")
}
