/*
 * Maps a document id and an extension to a File on the device; the returned file need not exist.
 */
package news;

import java.io.File;
import java.util.UUID;

/**
 * Where the documents of the news are kept on the device: the file of a document, named after its
 * id and file extension.
 */
public interface NewsDocumentStore {
    File getDocumentFile(UUID id, String extension);
}
