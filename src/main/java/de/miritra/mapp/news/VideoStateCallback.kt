/*
 * Consumer that turns one video state into a view model call, keeping the detail state to pass
 * along when confirmation is asked for.
 */
package de.miritra.mapp.news

import io.reactivex.functions.Consumer
import news.NewsDetailState

/**
 * Acts on the news video's state: on a metered network the download is offered for confirmation
 * first, without a video nothing happens, and otherwise the video is downloaded (or found on the
 * device) right away.
 */
class VideoStateCallback(
    private val viewModel: NewsDetailViewModel,
    private val state: NewsDetailState
) : Consumer<VideoState> {
    override fun accept(videoState: VideoState) {
        // AVAILABLE and DOWNLOAD both reach the else branch and call downloadVideo.
        when (videoState) {
            VideoState.METERED_DOWNLOAD -> viewModel.requestVideoDownload(state)
            VideoState.NO_VIDEO -> Unit
            else -> viewModel.downloadVideo()
        }
    }
}
