/*
 * Immutable pair of a stored document's title and MIME type; the constructor sets both once and
 * does not check for null.
 */
package news;

/**
 * The title and MIME type of a stored news document, enough to find its downloaded file and open
 * it with a matching app.
 */
public final class NewsDocumentMimeType {
    public final String title;
    public final String mimeType;

    public NewsDocumentMimeType(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }
}
