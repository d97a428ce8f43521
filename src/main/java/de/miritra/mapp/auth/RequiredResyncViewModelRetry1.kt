/*
 * Reducer used by retry() that copies each Async<Unit> stage of the repeated resync into
 * resynchronize, which the fragment's invalidate reads.
 */
package de.miritra.mapp.auth

import app.password.RequiredResyncState
import com.airbnb.mvrx.Async

internal object RequiredResyncViewModelRetry1 : (RequiredResyncState, Async<Unit>) -> RequiredResyncState {
    override fun invoke(copy: RequiredResyncState, it: Async<Unit>): RequiredResyncState {
        return copy.copy(
            resynchronize = it
        )
    }
}
