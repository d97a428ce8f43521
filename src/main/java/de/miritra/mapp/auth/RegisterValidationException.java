/*
 * Unchecked exception carrying a non-null set of registration validation errors, so every failed
 * field can be reported in one throw.
 */
package de.miritra.mapp.auth;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterValidationException extends RuntimeException {
  private final Set<RegisterValidationError> errors;

  public RegisterValidationException(final Set<? extends RegisterValidationError> errors) {
    super();
    Intrinsics.checkNotNullParameter(errors, "errors");
    this.errors = (Set<RegisterValidationError>) errors;
  }

  public final Set<RegisterValidationError> getErrors() {
    return errors;
  }
}
