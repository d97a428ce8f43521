/*
 * Two static helpers write four strings in a row onto a caller's StringBuilder; they change only
 * that builder and return nothing.
 */
package app.callbacks;

public final class StringAppender {
    /**
     * Appends first, separator, second and suffix in that order. A null part appends as "null".
     */
    public static void append(StringBuilder sb, String first, String separator, String second, String suffix) {
        // Example: (sb, "a", "=", "b", ";") adds "a=b;" after whatever sb already held.
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Same as append: the four parts go on in order, a null part as "null".
     */
    public static void appendAll(StringBuilder sb, String first, String separator, String second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
