package de.miritra.mapp.chat.profile;

/**
 * Unchecked, no message; another class with the same simple name lives in roomdetail.
 */
public final class NoImageSourceException extends RuntimeException {
}
