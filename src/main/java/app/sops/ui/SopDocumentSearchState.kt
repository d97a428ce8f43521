package app.sops.ui

import app.mvrx.Async
import app.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import app.mvrx.Uninitialized
import java.util.UUID

/**
 * Only query is restored after process death; results, open and download states always start as
 * Uninitialized again.
 */
data class SopDocumentSearchState(
        @PersistState val query: String = "",
        val results: Async<List<SopDocument>> = Uninitialized,
        val open: Async<DocumentOpenRequest> = Uninitialized,
        val downloadRequest: Async<Pair<UUID, Long>> = Uninitialized,
        val downloadDocumentCompleted: Async<Unit> = Uninitialized
) : MavericksState
