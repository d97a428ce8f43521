/*
 * Static helper for number-plus-suffix texts. The builder keeps what was appended: for example,
 * "Count: " with 3 and "x" becomes "Count: 3x".
 */
package stringbuilders;

public final class StringBuilderUtils {
    // Appends the number and the suffix to the builder and returns the whole text.
    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
