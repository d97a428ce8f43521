/*
 * Reads the videoRequest async value from a NewsDetailState and returns it unchanged.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import news.NewsDetailState

object VideoRequestGetter : Function1<NewsDetailState, Async<*>> {
    override fun invoke(state: NewsDetailState): Async<*> {
        return state.videoRequest
    }
}
