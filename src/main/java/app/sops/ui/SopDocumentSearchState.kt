/*
 * Holds the Mavericks state for the document search screen. Only the query survives state restore;
 * the async search, open and download statuses all start as Uninitialized.
 */
package app.sops.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import java.util.UUID

data class SopDocumentSearchState(
        @PersistState val query: String = "",
        val results: Async<List<SopDocument>> = Uninitialized,
        val open: Async<DocumentOpenRequest> = Uninitialized,
        val downloadRequest: Async<Pair<UUID, Long>> = Uninitialized,
        val downloadDocumentCompleted: Async<Unit> = Uninitialized
) : MavericksState
