/*
 * Plain concatenation: join("[", "x", "]") returns "[x]", and a null prefix or suffix also prints
 * as "null".
 */
package concat;

public final class StringConcat {
    /**
     * Puts value between prefix and suffix. A null value prints as "null".
     */
    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
