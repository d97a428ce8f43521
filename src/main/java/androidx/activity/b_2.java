package androidx.activity;

/**
 * Shared end of several toString methods; despite the package it is the app's own helper, not part
 * of androidx.activity.
 */
public final class b_2 {
    /**
     * Appends value and suffix and returns the whole text. A null value appends as "null".
     */
    public static String a(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
