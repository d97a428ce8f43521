/*
 * Concatenates five parts in order and returns the builder, so callers such as toString methods
 * can keep appending.
 */
package app.ixrotor;

import java.util.UUID;

public final class TextBuilder {
    public static StringBuilder joinParts(String prefix, UUID id, String afterId, String value, String suffix) {
        return new StringBuilder().append(prefix).append(id).append(afterId).append(value).append(suffix);
    }
}
