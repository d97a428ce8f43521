/*
 * Runtime exception with no message or state, named for attachment-delete failures on board posts.
 */
package de.miritra.mapp.boards;

public final class BoardPostDeleteAttachmentException extends RuntimeException {
}
