/*
 * Static helper that starts a new StringBuilder from five strings; the caller owns the builder and
 * finishes it.
 */
package strings;

public final class ConcatHelper {
    /**
     * Starts a builder with the five parts in order, so the caller can append the rest. A null
     * part appends as "null".
     */
    public static StringBuilder concat(String prefix, String first, String separator, String second, String suffix) {
        // A fresh builder on each call, so concurrent callers share nothing.
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }
}
