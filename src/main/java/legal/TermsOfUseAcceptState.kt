package legal

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Loading the text and accepting it are separate Async values, so each reports its own progress
 * and failure.
 */
data class TermsOfUseAcceptState(
    val content: Async<String> = Uninitialized,
    val accept: Async<Unit> = Uninitialized,
) : MavericksState
