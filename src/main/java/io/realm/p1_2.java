/*
 * Eleven getters and eleven setters for String, Long, Boolean and TrustLevelEntity values; the
 * method names do not show which getter pairs with which setter.
 */
package io.realm;

/**
 * Model Accessors
 *
 */
public interface p1_2 {
  void E5(String value);
  Long L1();
  void L5(String value);
  String O3();
  String S2();
  void W0(Long value);
  entity.TrustLevelEntity a0();
  Boolean a3();
  void d(String value);
  String f();
  String f2();
  void f8(String value);
  String g();
  void h(String value);
  void h3(String value);
  void i5(String value);
  void l0(entity.TrustLevelEntity value);
  String n7();
  void o3(Boolean value);
  String t();
  void w(String value);
  String z6();
}
