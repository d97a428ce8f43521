/*
 * Reducer that resets markAsLiked to Uninitialized and keeps every other NewsListState field.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Uninitialized
import news.NewsListState

internal object DeleteNewsLikedReducer : (NewsListState) -> NewsListState {
  override fun invoke(state: NewsListState) = state.copy(
      markAsLiked = Uninitialized)
}
