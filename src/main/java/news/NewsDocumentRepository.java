package news;

import de.miritra.mapp.news.NewsDocument;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.model.store.UuidStore;

public interface NewsDocumentRepository extends UuidStore<NewsDocument> {
    /**
     * The ids come as a set, so the input holds no duplicates.
     */
    fa.p_2<Long> countDocumentsByIds(Set<UUID> set);

    fa.p_2<NewsDocumentDownload> getDocumentFile(UUID newsId);

    fa.p_2<NewsDocumentMimeType> getDocumentInfo(UUID newsId);

    fa.k_2<List<NewsDocumentItem>> getDocumentItems(UUID newsId);
}
