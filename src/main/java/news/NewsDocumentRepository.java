/*
 * Storage contract for news documents keyed by UUID. It adds a count over a set of ids, plus
 * lookups by news id for the file, MIME info and an observable list of items.
 */
package news;

import de.miritra.mapp.news.NewsDocument;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.model.store.UuidStore;

public interface NewsDocumentRepository extends UuidStore<NewsDocument> {
    io.reactivex.Single<Long> countDocumentsByIds(Set<UUID> set);

    io.reactivex.Single<NewsDocumentDownload> getDocumentFile(UUID newsId);

    io.reactivex.Single<NewsDocumentMimeType> getDocumentInfo(UUID newsId);

    io.reactivex.Observable<List<NewsDocumentItem>> getDocumentItems(UUID newsId);
}
