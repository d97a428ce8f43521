/*
 * Each method is a single String concatenation with no separator, e.g. concat("a", "b", "c") gives
 * "abc". The overloads differ only in the number of parts.
 */
package app.util.android;

/**
 * String joins shared by several callers: the parts are appended in order, a null part as "null".
 */
public final class StringFormats {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Puts the prefix in front of the value, e.g. ("ed25519:", key) gives "ed25519:key".
     */
    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }
}
