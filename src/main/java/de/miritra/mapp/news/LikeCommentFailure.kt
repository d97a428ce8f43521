/*
 * Reducer for a failed like: markAsLiked becomes Fail, holding both the error and the news id.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Fail
import news.NewsSearchListState
import java.util.UUID

class LikeCommentFailure(
    val error: Throwable,
    val newId: UUID
) : (NewsSearchListState) -> NewsSearchListState {
    override fun invoke(state: NewsSearchListState) = state.copy(markAsLiked = Fail(error, newId))
}
