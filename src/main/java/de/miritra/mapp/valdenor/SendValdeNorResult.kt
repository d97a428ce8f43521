/*
 * Upload reducer storing each Async<Unit> stage in sendResult; only Success resets picture to
 * Uninitialized, otherwise picture is kept.
 */
package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import app.valdenor.ValdeNorState

object SendValdeNorResult : (ValdeNorState, Async<Unit>) -> ValdeNorState {
    override fun invoke(state: ValdeNorState, it: Async<Unit>) = state.copy(
        picture = if (it is Success) Uninitialized else state.picture,
        sendResult = it
    )
}
