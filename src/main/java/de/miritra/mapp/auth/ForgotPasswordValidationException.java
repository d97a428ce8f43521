/*
 * Unchecked exception carrying a non-null set of forgot-password validation errors for the caller
 * to report together; the set reference is stored as passed.
 */
package de.miritra.mapp.auth;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordValidationException extends RuntimeException {
  private final Set<ForgotPasswordValidationError> errors;

  public ForgotPasswordValidationException(final Set<? extends ForgotPasswordValidationError> errors) {
    super();
    Intrinsics.checkNotNullParameter(errors, "errors");
    this.errors = (Set<ForgotPasswordValidationError>) errors;
  }

  public final Set<ForgotPasswordValidationError> getErrors() {
    return errors;
  }
}
