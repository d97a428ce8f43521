/*
 * Static helper that joins one value between two strings.
 */
package text;

public final class Strings {
    // Puts the value's string form between the prefix and the suffix; a null value prints as "null".
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
