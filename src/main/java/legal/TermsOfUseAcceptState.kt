/*
 * Tracks loading the terms of use text and, separately, the progress of accepting them.
 */
package legal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class TermsOfUseAcceptState(
    val content: Async<String> = Uninitialized,
    val accept: Async<Unit> = Uninitialized,
) : MavericksState
