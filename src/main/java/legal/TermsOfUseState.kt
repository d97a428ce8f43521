/*
 * Holds the terms of use text as it loads; it starts uninitialized.
 */
package legal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class TermsOfUseState(
    val content: Async<String> = Uninitialized,
) : MavericksState
