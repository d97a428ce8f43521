/*
 * Runtime exception with no message or state, named for attachment-add failures on board posts.
 */
package de.miritra.mapp.boards;

public final class BoardPostAddAttachmentException extends RuntimeException {
}
