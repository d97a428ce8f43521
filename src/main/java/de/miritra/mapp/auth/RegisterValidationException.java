package de.miritra.mapp.auth;

import java.util.Set;

import y5.e_2;

/**
 * Carries all failed registration checks at once as a set.
 */
public final class RegisterValidationException extends RuntimeException {
  private final Set<RegisterValidationError> errors;

  public RegisterValidationException(final Set<? extends RegisterValidationError> errors) {
    super();
    e_2.k(errors, "errors");
    this.errors = (Set<RegisterValidationError>) errors;
  }

  public final Set<RegisterValidationError> getErrors() {
    return errors;
  }
}
