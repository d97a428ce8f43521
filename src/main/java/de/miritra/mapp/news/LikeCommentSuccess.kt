/*
 * Reducer for a successful like: markAsLiked becomes Success carrying the liked news id.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Success
import news.NewsSearchListState
import java.util.UUID

class LikeCommentSuccess(val newId: UUID) : (NewsSearchListState) -> NewsSearchListState {
    override fun invoke(state: NewsSearchListState) = state.copy(markAsLiked = Success(newId))
}
