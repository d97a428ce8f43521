package de.miritra.mapp.news

import app.mvrx.d0_2
import news.NewsListState

/**
 * Only markAsLiked is replaced; every other field is copied unchanged.
 */
internal object DeleteNewsLikedReducer : (NewsListState) -> NewsListState {
  override fun invoke(state: NewsListState) = state.copy(
      markAsLiked = d0_2)
}
