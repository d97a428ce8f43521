/*
 * Validation failures for registration input: first or last name missing, email missing or
 * invalid.
 */
package de.miritra.mapp.auth;

public enum RegisterValidationError {
  FIRST_NAME_REQUIRED,
  LAST_NAME_REQUIRED,
  EMAIL_REQUIRED,
  EMAIL_INVALID;

  RegisterValidationError() {

  }
}
