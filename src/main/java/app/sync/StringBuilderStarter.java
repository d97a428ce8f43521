/*
 * Returns the builder rather than a String so the caller can append more fields before toString,
 * e.g. ("A(", "x", ", ", "y", ")") gives "A(x, y)".
 */
package app.sync;

public final class StringBuilderStarter {
    /**
     * Starts a toString text with its first five parts in order; a null part appends as "null".
     */
    public static StringBuilder start(String prefix, String first, String separator, String second, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }
}
