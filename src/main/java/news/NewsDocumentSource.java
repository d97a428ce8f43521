package news;

import java.util.UUID;

/**
 * Document info is fetched for a NewsLike; the cache check is keyed by the news id.
 */
public interface NewsDocumentSource {
    io.reactivex.Completable getDocumentInfos(NewsLike newsLike);

    io.reactivex.Observable<Boolean> isDocumentCached(UUID newsId);
}
