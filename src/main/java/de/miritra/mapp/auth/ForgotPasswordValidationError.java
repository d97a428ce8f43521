/*
 * Ways a forgot-password email input fails validation: missing or malformed.
 */
package de.miritra.mapp.auth;

public enum ForgotPasswordValidationError {
  EMAIL_REQUIRED,
  EMAIL_INVALID;

  ForgotPasswordValidationError() {

  }
}
