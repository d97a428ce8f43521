/*
 * Reads go straight to the DAO and writes go straight to the REST service, and neither side
 * touches the other here. A created or edited comment therefore does not show in the observed
 * lists until a sync stores the server's copy.
 */
package newscomments.ui

import de.miritra.mapp.newscomments.CreateCommentBody
import de.miritra.mapp.newscomments.EditCommentBody
import de.miritra.mapp.newscomments.NewsComment
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

/**
 * Comments of the news, read from the local database. New and edited comments are sent to the
 * server and come back with the next sync.
 */
class NewsCommentsRepository(
    private val commentDao: NewsCommentDao,
    private val restService: NewsCommentsRestService
) {

    /**
     * Emits again whenever the comment's row changes, for example after a sync brings in an edit.
     */
    fun getComment(id: UUID): Observable<NewsComment> = commentDao.observeCommentById(id)

    /** The comments of the news that reply to nothing. */
    fun getTopComments(newsId: UUID): Observable<List<NewsComment>> = commentDao.observeTopLevelComments(newsId)

    /** The replies under the news's comments. */
    fun getSubComments(newsId: UUID): Observable<List<NewsComment>> = commentDao.observeReplies(newsId)

    /** All visible comments of the news, top-level ones and replies. */
    fun getComments(newsId: UUID): Observable<List<NewsComment>> = commentDao.observeCommentsWithReplies(newsId)

    /**
     * Completes once the server has accepted the comment. Nothing is kept locally, so resending
     * after a failure means subscribing again.
     */
    fun createComment(body: CreateCommentBody): Completable = restService.createComment(body)

    fun editComment(id: UUID, body: EditCommentBody): Completable = restService.editComment(id, body)
}
