package legal

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized

/**
 * Holds the privacy policy text as an Async String, starting Uninitialized.
 */
data class PrivacyPolicyState(
    val content: Async<String> = Uninitialized,
) : MavericksState
