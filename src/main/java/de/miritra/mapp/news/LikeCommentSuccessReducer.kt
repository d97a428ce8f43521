/*
 * Reducer that stores a successful like in markAsLiked as Success holding the liked news id.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Success
import news.NewsListState
import java.util.UUID

internal class LikeCommentSuccessReducer(
    private val newId: UUID
) : (NewsListState) -> NewsListState {
  override fun invoke(state: NewsListState) = state.copy(
      markAsLiked = Success(this.newId))
}
