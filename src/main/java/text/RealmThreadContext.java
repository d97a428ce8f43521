/*
 * Static helper that ends a text on a given builder and returns the whole text.
 */
package text;

public final class RealmThreadContext {
    // Appends the value and the suffix to the builder and returns the whole text; a null value prints as "null".
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
