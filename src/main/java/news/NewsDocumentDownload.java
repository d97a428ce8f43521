/*
 * Immutable holder of the three values one download takes; the constructor sets each field once
 * and does not check for null.
 */
package news;

/**
 * What a news document download needs: the title the saved file is named after (an extension for
 * the MIME type is added to it), the URL to fetch and the MIME type.
 */
public final class NewsDocumentDownload {
    public final String title;
    public final String url;
    public final String mimeType;

    public NewsDocumentDownload(String title, String url, String mimeType) {
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
    }
}
