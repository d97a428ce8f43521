package app.help

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * A new form state starts with send set to Uninitialized by default.
 */
data class HelpFormState(
    val send: Async<Unit> = Uninitialized
) : MavericksState
