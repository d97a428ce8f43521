/*
 * Six String getters and six String setters, whose names do not show their pairings.
 */
package io.realm;

/**
 * Model Accessors
 *
 */
public interface p2_2 {
  String F();
  void I0(String value);
  void J(String value);
  String K2();
  void a(String value);
  String b();
  void e6(String value);
  String j0();
  String n();
  void r(String value);
  String v0();
  void y(String value);
}
