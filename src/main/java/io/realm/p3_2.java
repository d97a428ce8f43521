/*
 * Accessors for long, boolean and String values, with two getters and two setters for each type.
 */
package io.realm;

/**
 * Model Accessors
 *
 */
public interface p3_2 {
  void C3(String value);
  long E();
  long G5();
  String L3();
  boolean R1();
  void c6(long value);
  String d7();
  void m6(boolean value);
  void q7(boolean value);
  void z(long value);
  boolean z3();
  void z5(String value);
}
