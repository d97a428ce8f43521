/*
 * Reducer that marks videoRequest as Loading; requestVideoDownload applies it just before
 * LoadVideoSuccess.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Loading
import news.NewsDetailState

object LoadVideoLoading : (NewsDetailState) -> NewsDetailState {
    override fun invoke(current: NewsDetailState): NewsDetailState {
        return current.copy(videoRequest = Loading())
    }
}
