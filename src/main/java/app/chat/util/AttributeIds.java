/*
 * Three public static final arrays. The references cannot change, but their elements can be
 * reassigned by any caller, which affects every reader.
 */
package app.chat.util;

// Attribute id sets of view styleables.
public final class AttributeIds {
    public static final int[] firstAttrSet = new int[]{2130968677, 2130968681, 2130969411};
    public static final int[] secondAttrSet = new int[]{2130968678, 2130968682, 2130969412};
    public static final int[] thirdAttrSet = new int[]{2130968594, 2130968626, 2130968627, 2130968893, 2130969075, 2130969323, 2130969357, 2130969409, 2130969413};
}
