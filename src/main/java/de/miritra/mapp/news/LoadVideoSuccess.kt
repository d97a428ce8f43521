/*
 * Reducer that sets videoRequest to Success with the news video size.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Success
import news.NewsDetailState

class LoadVideoSuccess(private val state: NewsDetailState) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(current: NewsDetailState): NewsDetailState {
        // The size is read from the state given at construction, not from current; missing news or
        // size yields Success(0).
        return current.copy(videoRequest = Success(state.news()?.videoSize ?: 0))
    }
}
