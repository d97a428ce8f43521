/*
 * Reducer that replaces only the state's query, leaving other fields unchanged.
 */
package de.miritra.mapp.news

import news.NewsSearchListState

class SearchQueryReducer(val query: String) : (NewsSearchListState) -> NewsSearchListState {
    override fun invoke(state: NewsSearchListState) = state.copy(query = query)
}
