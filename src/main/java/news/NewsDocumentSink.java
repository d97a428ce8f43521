package news;

import java.util.UUID;

/**
 * saveDocument takes a NewsRead; isDocumentSaved is keyed by the id of a NewsRead.
 */
public interface NewsDocumentSink {
    io.reactivex.Completable saveDocument(NewsRead newsRead);

    io.reactivex.Single<Boolean> isDocumentSaved(UUID newsReadId);
}
