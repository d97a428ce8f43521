/*
 * Declares one String getter and setter, and one Long getter and setter.
 */
package io.realm;

public interface f2_2 {

    String e4();

    Long g8();

    void u6(java.lang.String str);

    void B6(java.lang.Long value);
}
