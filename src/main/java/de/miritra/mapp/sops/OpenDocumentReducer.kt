/*
 * Reducer that records the Async outcome of opening a document in the state's open field,
 * replacing any earlier value.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import app.sops.ui.DocumentOpenRequest
import app.sops.ui.SopDocumentSearchState

internal object OpenDocumentReducer : (SopDocumentSearchState, Async<DocumentOpenRequest>) -> SopDocumentSearchState {
    override fun invoke(state: SopDocumentSearchState, open: Async<DocumentOpenRequest>): SopDocumentSearchState =
        state.copy(open = open)
}
