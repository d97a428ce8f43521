/*
 * Room data access for news. It offers list and search streams of NewsListItem rows, a details
 * stream, existence and unread-count streams, one-shot lookups for a video and a document, and a
 * single-row delete. The streams suit screens that redraw on change, while the Singles suit a
 * single action such as opening a video.
 */
package news;

import app.model.store.UuidStore;
import de.miritra.mapp.news.News;
import de.miritra.mapp.news.NewsDocument;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

/**
 * Room DAO for the news table, handed out by AppDatabase.getNewsDao(). The observe methods re-emit
 * whenever one of the tables they read changes.
 */
public interface NewsDao extends UuidStore<News> {
    /**
     * All news, newest first, with their category, like, read, survey, document and comment
     * details.
     */
    Observable<List<NewsListItem>> observeNewsList();

    /**
     * Like observeNewsList, but only news whose headline or content contains the query.
     */
    Observable<List<NewsListItem>> observeNewsSearch(String query);

    /**
     * The news with the given id together with its category; emits nothing while it is missing.
     */
    Observable<NewsDetails> observeNewsDetails(UUID id);

    /**
     * Whether a news with the given id is stored.
     */
    Observable<Boolean> observeExists(UUID id);

    /**
     * The video URL of the news with the given id; fails when the news has no video.
     */
    Single<String> getVideo(UUID id);

    /**
     * The documents attached to the news with the given id, by name.
     */
    Observable<List<NewsDocument>> observeDocuments(UUID newsId);

    /**
     * A one-shot lookup of a single attachment by its own id, not by the news id.
     */
    Single<NewsDocument> getDocument(UUID id);

    /**
     * Unread news published after the given time (milliseconds since the epoch).
     */
    Observable<Integer> observeUnreadCount(long publishedAfter);

    /**
     * Removes one news item by id, after which the observe streams emit again without it.
     */
    void deleteById(UUID id);
}
