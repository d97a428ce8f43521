package news;

import java.util.UUID;

/**
 * A like is stored as a NewsLike; isLiked is keyed by the news id.
 */
public interface NewsDocumentSource {
    io.reactivex.Completable insertLike(NewsLike newsLike);

    io.reactivex.Observable<Boolean> isLiked(UUID newsId);
}
