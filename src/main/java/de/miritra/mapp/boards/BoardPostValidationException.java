package de.miritra.mapp.boards;

import java.util.Set;

import y5.e_2;

public final class BoardPostValidationException extends RuntimeException {
  private final Set<BoardPostValidationError> errors;

  public BoardPostValidationException(final Set<? extends BoardPostValidationError> errors) {
    super();
    e_2.k(errors, "errors");
    this.errors = (Set<BoardPostValidationError>) errors;
  }

  public final Set<BoardPostValidationError> getErrors() {
    return errors;
  }
}
