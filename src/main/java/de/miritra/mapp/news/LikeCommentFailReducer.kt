package de.miritra.mapp.news

import app.mvrx.d_2
import news.NewsListState
import java.util.UUID

/**
 * Keeps both the error and newId in markAsLiked so the failed id is still known.
 */
internal class LikeCommentFailReducer(
    private val error: Throwable,
    private val newId: UUID
) : (NewsListState) -> NewsListState {
  override fun invoke(state: NewsListState) = state.copy(
      markAsLiked = d_2(
          this.error, this.newId))
}
