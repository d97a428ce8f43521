package news;

import java.util.UUID;

/**
 * Document info is fetched for a NewsLike; the cache check is keyed by the news id.
 */
public interface NewsDocumentSource {
    fa.a_2 getDocumentInfos(NewsLike newsLike);

    fa.k_2<Boolean> isDocumentCached(UUID newsId);
}
