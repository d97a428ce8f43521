/*
 * Unchecked exception carrying a non-null set of login validation errors, so every failed field
 * can be reported in one throw.
 */
package de.miritra.mapp.auth;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LoginValidationException extends RuntimeException {
  private final Set<LoginValidationError> errors;

  public LoginValidationException(final Set<? extends LoginValidationError> errors) {
    super();
    Intrinsics.checkNotNullParameter(errors, "errors");
    this.errors = (Set<LoginValidationError>) errors;
  }

  public final Set<LoginValidationError> getErrors() {
    return errors;
  }
}
