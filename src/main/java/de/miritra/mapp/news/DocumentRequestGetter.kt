/*
 * Reads the documentRequest async value from a NewsDetailState and returns it unchanged.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import news.NewsDetailState

object DocumentRequestGetter : Function1<NewsDetailState, Async<*>> {
    override fun invoke(state: NewsDetailState): Async<*> {
        return state.documentRequest
    }
}
