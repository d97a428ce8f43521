package app.ixrotor;

import state.StateValue;

public final class StringAppendHelper {
    /**
     * Appends first, separator, second and suffix in that order, with nothing between them. Both
     * values go through the Object overload.
     */
    public static void appendParts(StringBuilder sb, StateValue first, String separator, StateValue second, String suffix) {
        sb.append((Object) first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
