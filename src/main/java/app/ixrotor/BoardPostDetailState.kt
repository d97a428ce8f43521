/*
 * Holds the Mavericks state for one board post's detail screen: the required key argument plus the
 * post, its images and the logged-in user, each an Async that starts Uninitialized.
 */
package app.ixrotor

import app.di.BaseState
import chat.profile.UserProfile
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class BoardPostDetailState(
    val postDetailKeyArg: PostDetailKeyArg,
    val post: Async<PostDetailItem> = Uninitialized,
    val images: Async<List<ImageAttachment>> = Uninitialized,
    val loggedInUser: Async<BaseState<UserProfile>> = Uninitialized
) : MavericksState {
    /**
     * Gives the state a constructor that takes only the key argument, with all other fields left
     * Uninitialized.
     */
    constructor(postDetailKeyArg: PostDetailKeyArg) : this(
        postDetailKeyArg = postDetailKeyArg,
        post = Uninitialized
    )
}
