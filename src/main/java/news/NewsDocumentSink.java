package news;

import java.util.UUID;

/**
 * insertRead takes a NewsRead; isRead is keyed by the id of a NewsRead.
 */
public interface NewsDocumentSink {
    io.reactivex.Completable insertRead(NewsRead newsRead);

    io.reactivex.Single<Boolean> isRead(UUID newsReadId);
}
