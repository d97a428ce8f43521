package legal

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Read-only terms text; unlike the accept state, it has no accept request.
 */
data class TermsOfUseState(
    val content: Async<String> = Uninitialized,
) : MavericksState
