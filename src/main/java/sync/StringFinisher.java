/*
 * Static helper that ends a toString text on a builder already holding its start.
 */
package sync;

public final class StringFinisher {
    /**
     * Appends the last four parts of a toString and returns the whole text. A null part appends as
     * "null".
     */
    public static String finish(StringBuilder sb, String first, String separator, String second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        // The returned text includes whatever sb held before, and sb keeps the four parts, so
        // passing the same builder twice repeats them.
        return sb.toString();
    }
}
