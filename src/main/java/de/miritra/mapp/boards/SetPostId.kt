/*
 * Reducer storing the id from a create-post response as postId. postId is one of the two
 * conditions SavePost checks for the update path.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState

class SetPostId(private val createPostResponse: CreatePostResponse) :
    (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) =
        state.copy(postId = createPostResponse.id)
}
