/*
 * Getters b and e and setters a and c, with the same signatures as the accessors o4_2 overrides.
 */
package io.realm;

/**
 * Model Accessors
 *
 */
public interface p4_2 {
  void a(String value);
  String b();
  void c(String value);
  String e();
}
