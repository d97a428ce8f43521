/*
 * Reducer that puts the download request Async, which carries a UUID and Long pair, into the
 * state's downloadRequest field.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import app.sops.ui.SopDocumentSearchState
import java.util.UUID

internal object DownloadDocumentReducer : (SopDocumentSearchState, Async<Pair<UUID, Long>>) -> SopDocumentSearchState {
    override fun invoke(state: SopDocumentSearchState, downloadRequest: Async<Pair<UUID, Long>>): SopDocumentSearchState =
        state.copy(downloadRequest = downloadRequest)
}
