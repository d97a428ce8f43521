/*
 * Unchecked exception with no message or extra state, thrown for a rejected login.
 */
package de.miritra.mapp.auth;

public final class InvalidLoginException extends RuntimeException {
}
