/*
 * Eleven getters and eleven setters over String, int, long, boolean, Kind, Status and Payload
 * values; a, b, c and e share the names and types of o4_2's accessors.
 */
package io.realm;

/**
 * Model Accessors
 *
 */
public interface p5_2 {
  int C2();
  long I7();
  model.Payload J0();
  void J2(int value);
  boolean K7();
  void P0(model.Kind value);
  void Q5(String value);
  model.Status R();
  void a(String value);
  String b();
  void b2(boolean value);
  String b5();
  void c(String value);
  String e();
  void h1(long value);
  void k1(String value);
  void m8(String value);
  String n8();
  model.Kind r1();
  void t0(model.Status value);
  void u3(model.Payload value);
  String v2();
}
