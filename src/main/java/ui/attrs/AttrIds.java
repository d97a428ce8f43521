/*
 * Holds one public array of eighteen attribute resource ids that are consecutive and ascending.
 */
package ui.attrs;

public final class AttrIds {
    public static final int[] attributeIds = new int[]{2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
            2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
            2130969430, 2130969431};
}
