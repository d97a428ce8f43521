/*
 * Holds one post list screen's state: its key, the loaded posts and refresh progress.
 */
package app.ixrotor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class BoardPostListState(
    val postListKeyArg: PostListKeyArg,
    val posts: Async<List<PostListItem>> = Uninitialized,
    val refresh : Async<Unit> = Uninitialized
) : MavericksState {
    /**
     * Lets the state be created from the key alone.
     */
    constructor(postListKeyArg: PostListKeyArg) : this(postListKeyArg, Uninitialized, Uninitialized)
}
