package app.ixrotor;

import java.util.List;

public final class ListTextFormatter {
    // Puts the list's string form between the prefix and the suffix.
    public static String concat(String prefix, List list, String suffix) {
        // A null list prints as "null" between prefix and suffix.
        return prefix + list + suffix;
    }
}
