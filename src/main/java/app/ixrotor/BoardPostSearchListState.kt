/*
 * Holds post search state; only the query is kept across process death through @PersistState.
 */
package app.ixrotor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized

data class BoardPostSearchListState(
    @PersistState val query: String = "",
    val posts: Async<List<PostListItem>> = Uninitialized
) : MavericksState
