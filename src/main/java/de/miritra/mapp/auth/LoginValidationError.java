/*
 * Validation failures for login input: email missing or invalid, password missing.
 */
package de.miritra.mapp.auth;

public enum LoginValidationError {
  EMAIL_REQUIRED,
  EMAIL_INVALID,
  PASSWORD_REQUIRED;

  LoginValidationError() {

  }
}
