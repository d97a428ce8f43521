/*
 * Read side of the comment table: each query gives the current rows on subscribe, and the writes
 * come from UuidStore and deleteByIds.
 */
package newscomments.ui;

import de.miritra.mapp.newscomments.NewsComment;

import app.model.store.UuidStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

/**
 * Room DAO for the news_comments table. The observe methods re-emit whenever the table changes.
 */
public interface NewsCommentDao extends UuidStore<NewsComment> {
    /**
     * Comments of a news item that reply to nothing, without prohibited ones, oldest first.
     */
    Observable<List<NewsComment>> observeTopLevelComments(UUID newsId);

    /**
     * All replies under a news item as one flat list, without prohibited ones, oldest first.
     */
    Observable<List<NewsComment>> observeReplies(UUID newsId);

    /**
     * Looks a comment up by its own id rather than a news id; a Room Observable of a single row
     * emits nothing while no row matches.
     */
    Observable<NewsComment> observeCommentById(UUID id);

    /**
     * The top-level comments of a news item together with their replies.
     */
    Observable<List<NewsComment>> observeCommentsWithReplies(UUID newsId);

    void deleteByIds(List<UUID> ids);
}
