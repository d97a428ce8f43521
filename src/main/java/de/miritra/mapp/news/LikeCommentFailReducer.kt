/*
 * Reducer that stores a failed like in markAsLiked as Fail, carrying the error and the affected
 * news id.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Fail
import news.NewsListState
import java.util.UUID

internal class LikeCommentFailReducer(
    private val error: Throwable,
    private val newId: UUID
) : (NewsListState) -> NewsListState {
  override fun invoke(state: NewsListState) = state.copy(
      markAsLiked = Fail(
          this.error, this.newId))
}
