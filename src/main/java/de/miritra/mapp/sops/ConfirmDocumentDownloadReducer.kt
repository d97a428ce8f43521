/*
 * Reducer that stores the confirm-download Async result, whether loading, success or failure, as
 * the state's downloadDocumentCompleted field.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import app.sops.ui.SopDocumentSearchState

internal object ConfirmDocumentDownloadReducer : (SopDocumentSearchState, Async<Unit>) -> SopDocumentSearchState {
    override fun invoke(state: SopDocumentSearchState, confirmDownload: Async<Unit>): SopDocumentSearchState =
        state.copy(downloadDocumentCompleted = confirmDownload)
}
