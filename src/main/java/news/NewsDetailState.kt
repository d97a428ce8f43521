/*
 * Immutable Mavericks state for the detail screen of one news entry, keyed by id. Every other
 * property is an Async that starts Uninitialized and tracks one load or user action, such as the
 * video download or the survey send.
 */
package news

import app.di.DownloadProgress
import app.survey.SurveyWithQuestions
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.newscomments.NewsComment
import java.util.UUID

data class NewsDetailState(
    val id: UUID,
    val news: Async<NewsDetails> = Uninitialized,
    val videoRequest: Async<Int> = Uninitialized,
    val videoDownload: Async<DownloadProgress> = Uninitialized,
    val documents: Async<List<NewsDocumentItem>> = Uninitialized,
    val openDocument: Async<NewsDocumentFile?> = Uninitialized,
    val documentRequest: Async<Pair<UUID, Long>> = Uninitialized,
    val documentDownload: Async<Unit> = Uninitialized,
    val survey: Async<SurveyWithQuestions?> = Uninitialized,
    val surveySend: Async<Unit> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized,
    val isLiked: Async<Boolean> = Uninitialized,
    val markAsLiked: Async<Unit> = Uninitialized,
    val visibleComments: Async<List<NewsComment>> = Uninitialized,
    val newsExist: Async<Boolean> = Uninitialized
) : MavericksState {

    /**
     * Builds the state from a text id. UUID.fromString throws IllegalArgumentException when the
     * string is not in UUID form.
     */
    constructor(idString: String) : this(UUID.fromString(idString))
}
