package legal

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Holds the legal notice text as an Async String, starting Uninitialized.
 */
data class LegalNoticeState(
    val content: Async<String> = Uninitialized,
) : MavericksState
