/*
 * A static helper. The int type is appended as a decimal number: prefix "x", type 5 and suffix "y"
 * give "x5y".
 */
package gl.util;

/**
 * Starts the message text for a failed shader.
 */
public final class ShaderMessageBuilder {

    /**
     * Returns a builder holding prefix, type and suffix, for the caller to append more.
     */
    public static StringBuilder start(String prefix, int type, String suffix) {
        return new StringBuilder().append(prefix).append(type).append(suffix);
    }
}
