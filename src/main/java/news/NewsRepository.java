/*
 * Reactive contract for news data: categories and subscriptions, the news list and details,
 * search, likes, read state, documents and video downloads. Single and Completable methods deliver
 * one result or a completion signal. Observable methods can emit more than once.
 */
package news;

import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.news.VideoState;

import app.di.DownloadProgress;

import java.util.List;
import java.util.UUID;

public interface NewsRepository {
    io.reactivex.Single<List<NewsCategory>> getCategories();

    /**
     * Subscribes the user to the category on the server, then sets the stored category's
     * subscribed flag.
     */
    io.reactivex.Completable subscribeCategory(UUID categoryId);

    /**
     * Unsubscribes the user from the category on the server, then clears the stored category's
     * subscribed flag.
     */
    io.reactivex.Completable unsubscribeCategory(UUID categoryId);

    /**
     * deleteNews is the only method here that returns no Rx type, so callers have no stream to
     * subscribe to or to observe its completion or errors through.
     */
    void deleteNews(UUID newsId);

    io.reactivex.Observable<NewsDetails> getNewsDetails(UUID id);

    io.reactivex.Observable<List<NewsDocumentItem>> getDocuments(UUID id);

    io.reactivex.Observable<List<NewsListItem>> getNewsList();

    /**
     * getDocumentFile and getDocumentSize take a document id, while getVideoState and hasVideo
     * take a news id, so the two kinds of UUID must not be mixed up.
     */
    io.reactivex.Single<NewsDocumentFile> getDocumentFile(UUID documentId);

    io.reactivex.Single<VideoState> getVideoState(UUID newsId);

    io.reactivex.Observable<DownloadProgress> downloadVideo(UUID id);

    io.reactivex.Single<Long> getDocumentSize(UUID documentId);

    io.reactivex.Single<Boolean> hasVideo(UUID newsId);

    io.reactivex.Completable likeNews(UUID id);

    io.reactivex.Observable<List<NewsListItem>> searchNews(String query);

    io.reactivex.Completable markNewsRead(UUID id);

    io.reactivex.Completable unmarkLiked(UUID id);

    io.reactivex.Observable<Boolean> isLiked(UUID id);

    io.reactivex.Observable<Boolean> newsExists(UUID id);

    io.reactivex.Completable markLiked(UUID id);

    io.reactivex.Completable downloadDocument(UUID id);

    io.reactivex.Single<Boolean> isRead(UUID newsId);

    /**
     * The bound is a primitive long, so callers must always supply a value; there is no null for
     * "no bound".
     */
    io.reactivex.Observable<Integer> getUnreadCount(long publishedAfter);
}
