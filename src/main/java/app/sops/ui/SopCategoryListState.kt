/*
 * Immutable Mavericks state for a category list: an optional parent id plus Async results, each
 * starting Uninitialized.
 */
package app.sops.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import java.util.UUID

data class SopCategoryListState(
  val parentId: UUID? = null,
  val parent: Async<SopCategory?> = Uninitialized,
  val categories: Async<List<SopCategory>> = Uninitialized,
  val open: Async<Pair<Boolean, UUID>> = Uninitialized,
  val refresh: Async<Unit> = Uninitialized
) : MavericksState {

  /**
   * UUID.fromString throws IllegalArgumentException for a malformed id string.
   */
  constructor(parentId: String) : this(parentId = UUID.fromString(parentId))
}
