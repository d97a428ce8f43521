package app.ixrotor

import app.mvrx.Async
import app.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import app.mvrx.Uninitialized

data class BoardPostSearchListState(
    @PersistState val query: String = "",
    val posts: Async<List<PostListItem>> = Uninitialized
) : MavericksState
