/*
 * Reducer that copies the Async result of a resync into the refresh field.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import news.NewsListState

internal object RefreshNewsReducer : (NewsListState, Async<Unit>) -> NewsListState {
  override fun invoke(state: NewsListState, refresh: Async<Unit>) = state.copy(
      refresh = refresh)
}
