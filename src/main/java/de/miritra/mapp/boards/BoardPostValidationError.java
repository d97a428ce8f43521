/*
 * Validation failures for a board post: no board chosen, or title or content missing.
 */
package de.miritra.mapp.boards;

public enum BoardPostValidationError {
  BOARD_REQUIRED,
  TITLE_REQUIRED,
  CONTENT_REQUIRED;

  BoardPostValidationError() {

  }
}
