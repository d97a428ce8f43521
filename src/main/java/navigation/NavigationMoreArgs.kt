package navigation

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * State of the "more" list: the entries for the client's enabled modules and the fixed ones.
 */
data class NavigationMoreArgs(
    val items: Async<List<NavigationMoreEntry>> = Uninitialized
) : MavericksState
