/*
 * Static helper holding the normalization of the login's server address.
 */
package text;

/**
 * Text helpers for the chat login.
 */
public final class EventMessageExtractor {

    /**
     * The server address with surrounding blanks removed and https:// put in front when it names
     * no protocol.
     */
    public static String normalizeUrl(String url) {
        String trimmed = url.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            return trimmed;
        }
        return "https://" + trimmed;
    }
}
