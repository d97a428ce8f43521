/*
 * Reducer putting a given post into createdPersonalPost as Success. SavePost needs that Success,
 * together with postId, to take the update path.
 */
package de.miritra.mapp.boards

import app.ixrotor.BoardPostCreateState
import app.ixrotor.CreatedPersonalPost
import com.airbnb.mvrx.Success

class SetCreatedPost(private val createdPersonalPost: CreatedPersonalPost) :
    (BoardPostCreateState) -> BoardPostCreateState {
    override fun invoke(state: BoardPostCreateState) = state.copy(createdPersonalPost = Success(createdPersonalPost))
}
