package de.miritra.mapp.news

import app.mvrx.b_2
import news.NewsListState

/**
 * Stores the refresh value as given; no other field changes.
 */
internal object RefreshNewsReducer : (NewsListState, b_2<Unit>) -> NewsListState {
  override fun invoke(state: NewsListState, refresh: b_2<Unit>) = state.copy(
      refresh = refresh)
}
