/*
 * Immutable Mavericks state for one category's document list, tracking the category, the
 * documents, and the open, download and refresh actions as Async values.
 */
package app.sops.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import java.util.UUID

data class SopDocumentListState(
  val categoryId: UUID,
  val category: Async<SopCategory> = Uninitialized,
  val documents: Async<List<SopDocument>> = Uninitialized,
  val open: Async<DocumentOpenRequest> = Uninitialized,
  val downloadRequest: Async<Pair<UUID?, Long>> = Uninitialized,
  val downloadDocumentCompleted: Async<Unit> = Uninitialized,
  val downloadAllDocumentsCompleted: Async<Unit> = Uninitialized,
  val refresh: Async<Unit> = Uninitialized
) : MavericksState {

  /**
   * UUID.fromString throws for a malformed id string.
   */
  constructor(categoryId: String) : this(categoryId = UUID.fromString(categoryId))
}
