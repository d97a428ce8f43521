/*
 * Unchecked exception carrying a non-null set of board-post validation errors, so every failed
 * field can be reported in one throw.
 */
package de.miritra.mapp.boards;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BoardPostValidationException extends RuntimeException {
  private final Set<BoardPostValidationError> errors;

  public BoardPostValidationException(final Set<? extends BoardPostValidationError> errors) {
    super();
    Intrinsics.checkNotNullParameter(errors, "errors");
    this.errors = (Set<BoardPostValidationError>) errors;
  }

  public final Set<BoardPostValidationError> getErrors() {
    return errors;
  }
}
