/*
 * Reducer that stores each Async step of a video download in videoDownload and leaves the rest of
 * the state unchanged.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import app.di.DownloadProgress
import news.NewsDetailState

object LoadVideoDownload : (NewsDetailState, Async<DownloadProgress>) -> NewsDetailState {
    override fun invoke(current: NewsDetailState, it: Async<DownloadProgress>): NewsDetailState =
        current.copy(videoDownload = it)
}
