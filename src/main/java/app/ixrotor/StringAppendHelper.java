/*
 * Appends four values to a StringBuilder in argument order, letting toString code write
 * label-value runs.
 */
package app.ixrotor;

public final class StringAppendHelper {
    public static void appendParts(StringBuilder sb, Object first, String separator, Object second, String suffix) {
        sb.append((Object) first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
