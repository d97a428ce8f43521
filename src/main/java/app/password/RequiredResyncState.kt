/*
 * Tracks the progress of a resynchronization request, which yields no value.
 */
package app.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class RequiredResyncState(
    val resynchronize: Async<Unit> = Uninitialized,
) : MavericksState
