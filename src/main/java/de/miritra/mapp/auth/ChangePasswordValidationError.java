/*
 * Reasons a password-change input can fail validation, each a separate check.
 */
package de.miritra.mapp.auth;

public enum ChangePasswordValidationError {
  OLD_PASSWORD_REQUIRED,
  NEW_PASSWORD_REQUIRED,
  CONFIRM_PASSWORD_REQUIRED,
  INVALID_PASSWORD,
  PASSWORD_MISMATCH;

  ChangePasswordValidationError() {

  }
}
