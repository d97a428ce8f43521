/*
 * A storage contract for handbook documents on top of UuidStore. It offers bulk writes, streams of
 * list rows per category or name pattern, and one-shot lookups for what is needed to download or
 * open a document.
 */
package domain;

import app.sops.ui.SopDocument;

import de.miritra.mapp.sops.Document;

import app.model.store.UuidStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Access to the stored handbook documents (table document), implemented by DocumentDao.
 */
public interface DocumentDataSource extends UuidStore<Document> {
    void insert(List<Document> documents);

    void clear();

    void deleteByIds(List<UUID> ids);

    Observable<List<SopDocument>> observeByCategoryId(UUID categoryId);

    /**
     * query is the whole LIKE pattern; callers add any % wildcards themselves.
     */
    Observable<List<SopDocument>> observeByNameLike(String query);

    Single<DocumentDownloadInfo> getDownloadInfo(UUID documentId);

    Single<DocumentMimeInfo> getMimeInfo(UUID documentId);

    /**
     * Returns the MIME details of every document in one category, in a single result.
     */
    Single<List<DocumentMimeInfo>> getMimeInfosByCategoryId(UUID categoryId);

    /**
     * Returns the total size of the documents with the given ids as one Long.
     */
    Single<Long> sumSizeByIds(Set<UUID> ids);
}
