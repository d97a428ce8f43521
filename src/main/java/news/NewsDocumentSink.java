package news;

import java.util.UUID;

/**
 * saveDocument takes a NewsRead; isDocumentSaved is keyed by the id of a NewsRead.
 */
public interface NewsDocumentSink {
    fa.a_2 saveDocument(NewsRead newsRead);

    fa.p_2<Boolean> isDocumentSaved(UUID newsReadId);
}
