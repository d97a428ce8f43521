package de.miritra.mapp.auth;

import java.util.Set;

import y5.e_2;

/**
 * Carries all failed forgot-password checks at once as a set.
 */
public final class ForgotPasswordValidationException extends RuntimeException {
  private final Set<ForgotPasswordValidationError> errors;

  public ForgotPasswordValidationException(final Set<? extends ForgotPasswordValidationError> errors) {
    super();
    e_2.k(errors, "errors");
    this.errors = (Set<ForgotPasswordValidationError>) errors;
  }

  public final Set<ForgotPasswordValidationError> getErrors() {
    return errors;
  }
}
