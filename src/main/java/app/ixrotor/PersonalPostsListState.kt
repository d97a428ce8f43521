/*
 * Mavericks state for personal posts: the loaded list plus delete and refresh operations, each
 * starting Uninitialized.
 */
package app.ixrotor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class PersonalPostsListState(
    val personalPosts: Async<List<PersonalPostListItem>> = Uninitialized,
    val delete: Async<Unit> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized
) : MavericksState
