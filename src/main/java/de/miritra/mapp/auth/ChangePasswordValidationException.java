/*
 * Unchecked exception carrying a non-null set of password-change validation errors, so a caller
 * can show every failed check at once; the set is kept as passed.
 */
package de.miritra.mapp.auth;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordValidationException extends RuntimeException {
  private final Set<ChangePasswordValidationError> errors;

  public ChangePasswordValidationException(final Set<? extends ChangePasswordValidationError> errors) {
    super();
    Intrinsics.checkNotNullParameter(errors, "errors");
    this.errors = (Set<ChangePasswordValidationError>) errors;
  }

  public final Set<ChangePasswordValidationError> getErrors() {
    return errors;
  }
}
