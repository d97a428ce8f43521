/*
 * Holds a single-entry array of one resource attribute id, set once in a static initializer.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attributes;

    static {
        attributes = new int[]{2130969502};
    }
}
