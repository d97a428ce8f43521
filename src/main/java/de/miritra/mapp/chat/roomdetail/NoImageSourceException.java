/*
 * Declares an unchecked exception type with no message, cause or other state.
 */
package de.miritra.mapp.chat.roomdetail;

public final class NoImageSourceException extends RuntimeException {
}
