/*
 * Declares the four signatures e5_2 overrides: M4 and G4 for a String, M1 and x4 for a Double.
 */
package io.realm;

public interface f5_2 {
    String M4();

    void G4(java.lang.String str);

    void x4(java.lang.Double value);

    Double M1();
}
